/* Stand-in for the Baidu Location SDK (com.baidu.location), which cannot be had: only the members the app calls. */
package com.baidu.location;

/** How the location client locates. */
public class LocationClientOption {
    public void setOpenGps(boolean open) {
    }

    public void setCoorType(String type) {
    }

    public void setScanSpan(int millis) {
    }
}
