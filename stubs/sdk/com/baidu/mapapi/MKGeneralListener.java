/* Stand-in for the Baidu Map SDK 2.x (com.baidu.mapapi), which cannot be had: only the members the app calls. */
package com.baidu.mapapi;

/** Told of the map engine's network and key errors. */
public interface MKGeneralListener {
    void onGetNetworkState(int error);

    void onGetPermissionState(int error);
}
