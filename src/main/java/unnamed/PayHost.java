package unnamed;

import cn.zhui.client2910072.WeShopPayActivity;

/**
 * The pay screen that the leave dialog's button acts on.
 */
public final class PayHost {
    /**
     * Final, so the host stays bound to one pay screen.
     */
    final WeShopPayActivity activity;

    public PayHost(WeShopPayActivity activity) {
        this.activity = activity;
    }
}
