package unnamed;

/**
 * How a pay screen reports back: the result code of a finished payment.
 */
public final class PayConfig {
    /**
     * The code meaning a finished payment; the constructor sets it.
     */
    public int resultOk;

    public PayConfig(int resultOk) {
        this.resultOk = resultOk;
    }
}
