/* Stand-in for the Baidu Map SDK 2.x (com.baidu.mapapi), which cannot be had: only the members the app calls. */
package com.baidu.mapapi.map;

/** The user's location as the location overlay shows it. */
public class LocationData {
    public double latitude;
    public double longitude;
    public float accuracy;
    public float direction;
}
