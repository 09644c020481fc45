package unnamed;

import cn.zhui.client2910072.view.CListGalleryView;

/**
 * On resume, binds the gallery's current data to the host activity again.
 */
public final class GalleryRefreshCallback
  implements Callback
{
  private CListGalleryView galleryView;

  public GalleryRefreshCallback(CListGalleryView paramCListGalleryView)
  {
    this.galleryView = paramCListGalleryView;
  }

  @Override
  public final void onResume()
  {
    CListGalleryView.getHostActivity(this.galleryView).bindData(CListGalleryView.getData(this.galleryView));
  }
}
