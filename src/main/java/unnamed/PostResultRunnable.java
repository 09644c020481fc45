/*
 * Runs on the UI handler after a fetch returns a failed status. It shows the list view's status
 * dialog for that result in the host activity. The message stored with it comes from the same
 * status.
 */
package unnamed;

import cn.zhui.client2910072.view.CListGridView;

import java.util.ArrayList;
import java.util.HashMap;

final class PostResultRunnable
  implements Runnable
{
  private DataFetchTask outer;
  private ContentResult result;
  private String text;

  PostResultRunnable(DataFetchTask paramDataFetchTask, ContentResult paramContentResult, String paramString)
  {
    this.outer = paramDataFetchTask;
    this.result = paramContentResult;
    this.text = paramString;
  }

  public final void run()
  {
    this.outer.list.showStatusDialog(CListGridView.getHostActivity(this.outer.list), this.result);
    ArrayList localArrayList = new ArrayList();
    HashMap localHashMap = new HashMap();
    localHashMap.put("text", this.text);
    localArrayList.add(localHashMap);
  }
}
