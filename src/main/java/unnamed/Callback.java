package unnamed;

/**
 * Called back by a screen's host.
 */
public interface Callback {
    void call();
}
