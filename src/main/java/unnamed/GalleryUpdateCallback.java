/*
 * When invoked, reloads the gallery view through CListGalleryView's static reload method.
 */
package unnamed;

import cn.zhui.client2910072.view.CListGalleryView;

public final class GalleryUpdateCallback
  implements ListReloadCallbackType
{
  private CListGalleryView galleryView;

  public GalleryUpdateCallback(CListGalleryView galleryView)
  {
    this.galleryView = galleryView;
  }

  @Override
  public final void call()
  {
    CListGalleryView.reload(this.galleryView);
  }
}
