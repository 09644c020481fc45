/* Stand-in for the Baidu Map SDK 2.x (com.baidu.mapapi), which cannot be had: only the members the app calls. */
package com.baidu.mapapi;

import android.content.Context;

/** The map engine; it keeps the listener that it tells of errors. */
public class BMapManager {
    private MKGeneralListener listener;

    public BMapManager(Context context) {
    }

    /**
     * Always succeeds and never reports key errors, unlike the SDK.
     */
    public boolean init(String key, MKGeneralListener listener) {
        this.listener = listener;
        return true;
    }
}
