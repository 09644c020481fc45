package unnamed;

/**
 * Told of the key pressed on the screen's activity (4 is the back key).
 */
public interface ResultListener {
    /**
     * code is a key code; 4 is KeyEvent.KEYCODE_BACK.
     */
    void onResult(int code);
}
