/*
 * Rewinds the grid's paging to page 1 and makes the tapped item's id the request parameter. It
 * flags a refresh and shows the progress dialog before the load task starts on a new thread, so
 * that thread reads the new values.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2910072.view.CListGridImgTxtView;

/**
 * 点击图片后回到第一页并重新加载数据
 *
 */
final class GridImageClickListener
 implements View.OnClickListener
{
  private GridImageAdapter adapter;
  private ContentItem item;

  GridImageClickListener(GridImageAdapter adapter, ContentItem item)
  {
    this.adapter = adapter;
    this.item = item;
  }

  public final void onClick(View view)
  {
    CListGridImgTxtView.setPageIndex(this.adapter.view, 1);
	CListGridImgTxtView.getRequest(this.adapter.view).actionParam = this.item.id;
	CListGridImgTxtView.setRefresh(this.adapter.view, true);
	CListGridImgTxtView.getProgressDialog(this.adapter.view).show();
	new Thread(CListGridImgTxtView.getLoadTask(this.adapter.view)).start();
  }
}
