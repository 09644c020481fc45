/*
 * Opens the action of the third entry in the detail page's item list when the listened view is
 * clicked, launched from the page view's activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2910072.view.WeShopDetailPageView;

public final class DetailPageClickListener implements View.OnClickListener {
    public DetailPageClickListener(WeShopDetailPageView view) {
        this.view = view;
    }

    private WeShopDetailPageView view;

    public final void onClick(View view) {
        // Index 2 assumes the detail holds at least three items.
        ListItem item = (ListItem) WeShopDetailPageView
                .getDetail(this.view).items.get(2);
        ActionHelper.open(WeShopDetailPageView.getActivity(this.view),
                item.action, null);
    }
    
}
