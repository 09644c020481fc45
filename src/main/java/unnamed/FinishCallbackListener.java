/*
 * On finish, sets result code 1 on the finish view's activity, which a caller that started it for
 * a result will receive.
 */
package unnamed;

import cn.zhui.client2910072.view.WeShopFinishView;

public final class FinishCallbackListener implements FinishListener {
    public FinishCallbackListener(WeShopFinishView view) {
        this.view = view;
    }

    private WeShopFinishView view;

    @Override
    public final void onFinish() {
        WeShopFinishView.getActivity(this.view).setResult(1);
    }
}
