package unnamed;

/**
 * What the checkout's result listener is handed with the view; it reads nothing from it.
 */
public final class CartListener {
}
