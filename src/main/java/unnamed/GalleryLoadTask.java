/*
 * Background loader for the gallery view. It marks the view as loading, fetches the current page
 * through NetUtil.loadList, stores the result and hides the progress dialog. An unsuccessful
 * status is posted to the view's handler as a GalleryResultPoster, and success hands over to
 * onLoaded. An exception posts an ErrorDialogTask that offers a retry.
 */
package unnamed;

import cn.zhui.client2910072.view.CListGalleryView;

public final class GalleryLoadTask
  implements Runnable
{
  final CListGalleryView galleryView;

  public GalleryLoadTask(CListGalleryView galleryView)
  {
    this.galleryView = galleryView;
  }

  @Override
  public final void run()
  {
    CListGalleryView.setLoading(this.galleryView, true);
    try
    {
      CListGalleryView.setData(this.galleryView, NetUtil.loadList(CListGalleryView.getHostActivity(this.galleryView), CListGalleryView.getActionItem(this.galleryView), "", CListGalleryView.getPage(this.galleryView), 0, CListGalleryView.getRequestParam(this.galleryView)));
      CListGalleryView.setFirstLoad(this.galleryView, false);
      CListGalleryView.getProgressDialog(this.galleryView).dismiss();
      if (!CListGalleryView.getData(this.galleryView).status.success)
      {
        this.galleryView.handler.post(new GalleryResultPoster(this, CListGalleryView.getData(this.galleryView).status, CListGalleryView.getData(this.galleryView).status.message));
        return;
      }
      CListGalleryView.onLoaded(this.galleryView);
      return;
    }
    catch (Exception e)
    {
      CListGalleryView.getProgressDialog(this.galleryView).dismiss();
      // The flag is cleared here so that a retry or a next-page request is not blocked by the
      // failed load.
      CListGalleryView.setLoading(this.galleryView, false);
      this.galleryView.handler.post(new ErrorDialogTask(this, e));
    }
  }
}
