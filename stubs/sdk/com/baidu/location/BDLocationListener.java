/* Stand-in for the Baidu Location SDK (com.baidu.location), which cannot be had: only the members the app calls. */
package com.baidu.location;

/** Told of each location fix. */
public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);

    void onReceivePoi(BDLocation location);
}
