/*
 * Runnable that opens one action item in the main activity through ActionHelper.open, with no
 * inner menu.
 */
package unnamed;

import cn.zhui.client2910072.main;

public final class ItemOpenRunnable implements Runnable {
    private main activity;
    private ActionItem item;

    public ItemOpenRunnable(main activity, ActionItem item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public final void run() {
        ActionHelper.open(activity, item, null);
    }
}
