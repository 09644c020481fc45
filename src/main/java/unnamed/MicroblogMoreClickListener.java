/*
 * Handles a tap on the list's more row: swaps its texts for a progress spinner and starts loading
 * the next page on a new thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2910072.view.CListFullView;

final class MicroblogMoreClickListener
  implements View.OnClickListener
{
  private MicroblogListAdapter adapter;
  
  MicroblogMoreClickListener(MicroblogListAdapter adapter)
  {
    this.adapter = adapter;
  }
  
  public final void onClick(View view)
  {
    CListFullView.setLoading(this.adapter.listView, false);
    view.findViewById(R.id.row_text).setVisibility(View.GONE);
    view.findViewById(R.id.row_subtext1).setVisibility(View.GONE);
    view.findViewById(R.id.more_progress).setVisibility(View.VISIBLE);
    // The list is prepared before its load task is fetched and run on a separate thread.
    CListFullView.prepareLoadMore(this.adapter.listView);
    new Thread(CListFullView.getLoadTask(this.adapter.listView)).start();
  }
}
