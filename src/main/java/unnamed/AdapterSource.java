package unnamed;

/**
 * The list view that a list adapter draws rows for.
 */
public interface AdapterSource {
}
