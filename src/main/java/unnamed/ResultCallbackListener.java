/*
 * Sets result code 1 on the finish view's activity only when the reported code is 4; any other
 * code leaves the result untouched.
 */
package unnamed;

import cn.zhui.client2910072.view.WeShopFinishView;

public final class ResultCallbackListener implements ResultListener {
    public ResultCallbackListener(WeShopFinishView view) {
        this.view = view;
    }

    private WeShopFinishView view;

    @Override
    public final void onResult(int code) {
        if (code == 4) {
            WeShopFinishView.getActivity(this.view).setResult(1);
        }

    }
}
