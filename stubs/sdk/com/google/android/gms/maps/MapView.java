/* Stand-in for Google Play services maps (com.google.android.gms.maps), which cannot be had: only the members the app calls. */
package com.google.android.gms.maps;

import android.content.Context;
import android.widget.FrameLayout;

/** The view that holds a GoogleMap. */
public class MapView extends FrameLayout {
    private final GoogleMap map = new GoogleMap();

    public MapView(Context context) {
        super(context);
    }

    /**
     * Never null here; the real getMap gives null while the map isn't ready.
     */
    public GoogleMap getMap() {
        return map;
    }
}
