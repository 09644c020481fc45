package unnamed;

/**
 * Posted by checkout: submits the cart off the UI thread.
 */
final class CartSubmitTask implements Runnable {
    final CartCheckoutClickListener checkoutListener;

    CartSubmitTask(CartCheckoutClickListener checkoutListener) {
        this.checkoutListener = checkoutListener;
    }

    public final void run() {
        // A new thread on every run, so the submit never blocks the posting thread.
        new Thread(new CartSubmitRunnable(this)).start();
    }
}
