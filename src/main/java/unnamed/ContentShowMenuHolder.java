/*
 * Gives a ContentShowView its Menu and rebuilds the items, passing true to reloadMenu only when
 * the view's OrgURL is not empty.
 */
package unnamed;

import android.view.Menu;

import cn.zhui.client2910072.view.ContentShowView;

/**
 * 为 {@link ContentShowView} 设置菜单并重新加载菜单项。
 *
 */
public class ContentShowMenuHolder {
	public ContentShowMenuHolder(ContentShowView contentView) {
		this.contentView = contentView;
	}
	
	public void setMenu(Menu menu) {
    	this.contentView.mMenu = menu;
    	this.contentView.reloadMenu(!this.contentView.OrgURL.equals(""));
	}
	
	public final ContentShowView contentView;
}
