package unnamed;

/**
 * Told when the screen's activity is destroyed.
 */
public interface DestroyListener {
    /**
     * Runs when the screen's activity is destroyed.
     */
    void onDestroy();
}
