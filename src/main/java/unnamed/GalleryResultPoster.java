package unnamed;

import cn.zhui.client2910072.view.CListGalleryView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Reports a failed list result on the UI thread.
 */
final class GalleryResultPoster
  implements Runnable
{
  private GalleryLoadTask loader;
  private ContentResult result;
  private String text;

  GalleryResultPoster(GalleryLoadTask paramGalleryLoadTask, ContentResult paramContentResult, String paramString)
  {
    this.loader = paramGalleryLoadTask;
    this.result = paramContentResult;
    this.text = paramString;
  }

  @Override
  public final void run()
  {
    this.loader.galleryView.showFailure(CListGalleryView.getHostActivity(this.loader.galleryView), this.result);
    // The list built below is never read, so only the failure display has an effect.
    ArrayList localArrayList = new ArrayList();
    HashMap localHashMap = new HashMap();
    localHashMap.put("text", this.text);
    localArrayList.add(localHashMap);
  }
}
