/*
 * Reload callback that makes the content view's web view reload its current page when called.
 */
package unnamed;

import cn.zhui.client2910072.view.ContentShowView;

public final class ContentReloadCallback implements ListReloadCallbackType 

{

	private ContentShowView view;
	public ContentReloadCallback(ContentShowView view)
	{
		this.view = view;
	}
	@Override
	public final void call() {
		view.webView.reload();
	}

}
