package unnamed;

/**
 * How far the account page is pulled down: negative while pulled, in pixels.
 */
public final class PullState {
    /**
     * Zero means not pulled; the further the pull, the more negative the value.
     */
    public int distance;
}
