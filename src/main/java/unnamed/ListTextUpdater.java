/*
 * Runs on the UI thread after a failed list load. It passes the status to the list and replaces
 * the list's adapter with a single row showing the status message in the status_text view.
 */
package unnamed;

import android.widget.SimpleAdapter;

import cn.zhui.client2910072.view.CListFullView;

import java.util.ArrayList;
import java.util.HashMap;

final class ListTextUpdater
  implements Runnable
{
  private ListLoadTask parent;
  private ContentResult item;
  private String text;
  
  ListTextUpdater(ListLoadTask parent, ContentResult item, String text)
  {
    this.parent = parent;
    this.item = item;
    this.text = text;
  }

  public final void run()
  {
    parent.listView.showStatus(item);
    ArrayList list = new ArrayList();
    HashMap hashMap = new HashMap();
    // The "text" key must match the from-array given to SimpleAdapter below, or the row stays
    // empty.
    hashMap.put("text", text);
    list.add(hashMap);
    SimpleAdapter adapter = new SimpleAdapter(CListFullView.getActivity(parent.listView), list, R.layout.status_text_item, new String[] { "text" }, new int[] { R.id.status_text });
    CListFullView.getListView(parent.listView).setAdapter(adapter);
  }
}
