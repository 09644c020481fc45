package unnamed;

/**
 * Asked to load a list again.
 */
public interface ListReloadCallbackType {
    /**
     * Takes nothing: the implementer keeps track of which list to reload.
     */
    void call();
}
