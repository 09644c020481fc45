/*
 * Runs on the gallery view's handler when a load returns an unsuccessful status, passing the host
 * activity and the result to the view's showFailure; the status message is kept in the text field.
 */
package unnamed;

import cn.zhui.client2910072.view.CListGalleryView;

import java.util.ArrayList;
import java.util.HashMap;

final class GalleryResultPoster
  implements Runnable
{
  private GalleryLoadTask loader;
  private ContentResult result;
  private String text;

  GalleryResultPoster(GalleryLoadTask loader, ContentResult result, String text)
  {
    this.loader = loader;
    this.result = result;
    this.text = text;
  }

  @Override
  public final void run()
  {
    this.loader.galleryView.showFailure(CListGalleryView.getHostActivity(this.loader.galleryView), this.result);
    ArrayList list = new ArrayList();
    HashMap row = new HashMap();
    row.put("text", this.text);
    list.add(row);
  }
}
