package unnamed;

/**
 * Reloads what a screen shows.
 */
public interface ListReloadCallbackType {
    void reload();
}
