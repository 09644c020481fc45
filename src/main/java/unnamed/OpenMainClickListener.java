/*
 * On click, returns to the main screen from the finish view's activity. CLEAR_TOP with SINGLE_TOP
 * brings an existing main instance forward and closes the screens above it, instead of stacking a
 * new copy.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2910072.main;
import cn.zhui.client2910072.view.WeShopFinishView;

public final class OpenMainClickListener implements View.OnClickListener {
    public OpenMainClickListener(WeShopFinishView view) {
        this.view = view;
    }

    private WeShopFinishView view;

    public final void onClick(View v) {
        Intent intent = new Intent(WeShopFinishView.getActivity(this.view), main.class);
        // FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_SINGLE_TOP
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // addFlags keeps the CLEAR_TOP set just before; a second setFlags would replace it.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        WeShopFinishView.getActivity(this.view).startActivity(intent);
    }
}
