package unnamed;

/**
 * Something a screen hands over to be run later.
 */
public interface Callback {
    void call();
}
