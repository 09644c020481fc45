package unnamed;

/**
 * Told when a piece of work has finished.
 */
public interface Callback {
    /**
     * Takes and returns nothing; implementers read any state themselves.
     */
    void call();
}
