package unnamed;

/**
 * The order a pay screen pays: the order text handed to the pay SDK.
 */
public final class PayOrder {
    /**
     * Stored as given, with no parsing or checks.
     */
    public String orderInfo;

    public PayOrder(String orderInfo) {
        this.orderInfo = orderInfo;
    }
}
