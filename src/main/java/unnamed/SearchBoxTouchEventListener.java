/*
 * Collapses the shop home search box from a TouchEventListener callback. Each event closes the
 * popup but leaves the menu alone, unlike the View touch listeners. When the trimmed search text
 * is empty, it narrows the field to wrap its content, makes it unfocusable, clears the expanded
 * flag and hides the keyboard.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import cn.zhui.client2910072.view.WeShopShopHomeView;

public final class SearchBoxTouchEventListener implements TouchEventListener {
	private WeShopShopHomeView view;

	public SearchBoxTouchEventListener(WeShopShopHomeView view) {
		this.view = view;
	}

	@Override
	public final void onTouchEvent(MotionEvent touchEvent) {
		WeShopShopHomeView.getActivity(view).dismissPopup();
		// Typed text keeps the box open.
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
	}
}
