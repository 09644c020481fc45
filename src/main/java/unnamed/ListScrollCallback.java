package unnamed;

/**
 * Told where a list has scrolled to.
 */
public interface ListScrollCallback {
    /**
     * All three count rows; the last row is on screen when firstVisibleItem + visibleItemCount ==
     * totalItemCount, e.g. 20 + 5 == 25.
     */
    void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount);
}
