package unnamed;

/**
 * Where a list adapter's rows come from (area B writes the real one).
 */
public class AdapterSource {
}
