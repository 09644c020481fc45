/*
 * When called, asks the content view's context to show the view's stored content info.
 */
package unnamed;

import cn.zhui.client2910072.view.ContentShowView;

public final class ContentShowCallback implements Callback 

{

	private ContentShowView view;
	public ContentShowCallback(ContentShowView view)
	{
		this.view = view;
	}
	
	@Override
	public final void call() {
		view.context.showContentInfo(view.contentshowInfo);
	}

}
