/* Stand-in for Google Play services maps (com.google.android.gms.maps), which cannot be had: only the members the app calls. */
package com.google.android.gms.maps;

/** The map's controls. */
public final class UiSettings {
    /**
     * Starts false; the real map shows its compass by default.
     */
    private boolean compass;

    public void setCompassEnabled(boolean enabled) {
        compass = enabled;
    }

    public boolean isCompassEnabled() {
        return compass;
    }
}
