/*
 * Starts a new search when the keyboard's search action is pressed. It resets paging, flags a new
 * search and hides the keyboard. It then runs the search with the current category, an empty tag
 * and the typed keywords, and clears and collapses the field. Other editor actions are ignored,
 * and false is returned in every case.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2910072.view.WeShopShopHomeView;

public final class SearchEditorActionListener implements
		TextView.OnEditorActionListener {
	private WeShopShopHomeView view;

	public SearchEditorActionListener(WeShopShopHomeView view) {
		this.view = view;
	}

	@Override
	public final boolean onEditorAction(TextView v, int actionId,
			KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			WeShopShopHomeView.setNewSearch(view, true);
			WeShopShopHomeView.setSearchExpanded(view, false);
			InputMethodManager imm = (InputMethodManager) WeShopShopHomeView.getActivity(view)
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(WeShopShopHomeView.getSearchEdit(view).getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			// Paging restarts at 0 so the new query does not continue the previous result pages.
			WeShopShopHomeView.setCurrentPage(view, 0);
			if (!WeShopShopHomeView.getSearchEdit(view).getText().equals("")) {
				WeShopShopHomeView.setKeywords(view,WeShopShopHomeView.getSearchEdit(view).getText()
						.toString());
			} else {
				WeShopShopHomeView.setKeywords(view, "");
			}
			view.search(WeShopShopHomeView.getCategoryId(view), "", WeShopShopHomeView.getKeywords(view));
			// The keywords were already passed as an argument, so the field and the text are
			// cleared only after the call.
			WeShopShopHomeView.setKeywords(view, "");
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) WeShopShopHomeView
					.getSearchEdit(view).getLayoutParams();
			params.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
			// 清除输入框数据
			WeShopShopHomeView.getSearchEdit(view).setText("");
			WeShopShopHomeView.getSearchEdit(view).setLayoutParams(params);
			WeShopShopHomeView.getSearchEdit(view).setFocusable(false);
		}
		return false;
	}
}
