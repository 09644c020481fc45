/*
 * Collapses the shop home search box when the user touches elsewhere. Every touch closes the popup
 * and hides the menu. If the search text is blank after trimming, the field shrinks to wrap its
 * content, loses focusability and is marked as not expanded, and the soft keyboard is hidden.
 * Returning false leaves the event for the touched view to handle.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import cn.zhui.client2910072.view.WeShopShopHomeView;

public final class SearchBoxResetTouchListener implements View.OnTouchListener {
	private WeShopShopHomeView view;

	public SearchBoxResetTouchListener(WeShopShopHomeView view) {
		this.view = view;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		WeShopShopHomeView.getActivity(view).dismissPopup();
		WeShopShopHomeView.getMenuView(view).hide();
		if ("".equals(WeShopShopHomeView.getSearchEdit(view).getText().toString().trim())) {
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) WeShopShopHomeView
					.getSearchEdit(view).getLayoutParams();
			params.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
			WeShopShopHomeView.getSearchEdit(view).setLayoutParams(params);
			WeShopShopHomeView.getSearchEdit(view).setFocusable(false);
			WeShopShopHomeView.setSearchExpanded(view, false);
			InputMethodManager imm = (InputMethodManager) WeShopShopHomeView.getActivity(view)
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(WeShopShopHomeView.getSearchEdit(view).getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
		return false;
	}
}
