package unnamed;

/**
 * Told when a count picker's count changes.
 */
public interface OnCountChangeListener {
    /**
     * Receives the count as it now stands.
     */
    void onCountChanged(int count);
}
