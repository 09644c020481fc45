package unnamed;

/**
 * Told when the screen's activity finishes.
 */
public interface FinishListener {
    /**
     * Called when the screen's activity finishes; no result is passed.
     */
    void onFinish();
}
