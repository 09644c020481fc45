/*
 * Turns a tap on a grid image into a fresh load. It resets the page index to 1 and sets the
 * request's action parameter to the item's id. The refresh flag makes ListDataUpdater clear the
 * old items. Then it shows the progress dialog and runs the load task on a new thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2910072.view.CListGridView;

final class ImageItemClickListener
  implements View.OnClickListener
{
  private ImageGridAdapter adapter;
  private ContentItem item;

  ImageItemClickListener(ImageGridAdapter imageAdapter, ContentItem item)
  {
    this.adapter = imageAdapter;
    this.item = item;
  }

  public final void onClick(View paramView)
  {
    CListGridView.setPageIndex(this.adapter.view, 1);
    CListGridView.getRequest(this.adapter.view).actionParam = this.item.id;

    CListGridView.setRefresh(this.adapter.view, true);
	CListGridView.getProgressDialog(this.adapter.view).show();
	new Thread(CListGridView.getLoadTask(this.adapter.view)).start();
  }
}
