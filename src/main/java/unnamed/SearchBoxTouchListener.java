/*
 * Resets the search box when a view it is attached to is touched. The popup and menu are dismissed
 * first. Only a search field that is empty or holds just whitespace is then narrowed to wrap its
 * content, made unfocusable and flagged as collapsed, with its keyboard hidden. The touch is not
 * consumed because false is returned.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import cn.zhui.client2910072.view.WeShopShopHomeView;

public final class SearchBoxTouchListener implements View.OnTouchListener {
	private WeShopShopHomeView view;

	public SearchBoxTouchListener(WeShopShopHomeView view) {
		this.view = view;
	}

	@Override
	public final boolean onTouch(View layout, MotionEvent event) {
		WeShopShopHomeView.getActivity(view).dismissPopup();
		WeShopShopHomeView.getMenuView(view).hide();
		// Non-blank text keeps the box expanded.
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
