/*
 * Stand-in for the Alipay secure-pay SDK's result checker (ResultChecker.checkSign), which can't
 * be had. It answers 0 (nothing to confirm) unless a test sets verdict (1: ask to confirm).
 */
package unnamed;

public final class PayStatusParser {
    public static int verdict;

    public PayStatusParser(String result) {
    }

    public int parse(String code) {
        return verdict;
    }
}
