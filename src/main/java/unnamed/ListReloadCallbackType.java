package unnamed;

/**
 * Called by a screen's host when its content should load again.
 */
public interface ListReloadCallbackType {
    void call();
}
