package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2910072.view.CListGalleryView;

/**
 * Runs the chosen action of the tapped gallery article.
 */
public final class GalleryArticleClickListener
  implements AdapterView.OnItemClickListener
{
  private CListGalleryView galleryView;

  public GalleryArticleClickListener(CListGalleryView paramCListGalleryView)
  {
    this.galleryView = paramCListGalleryView;
  }

  @Override
  public final void onItemClick(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    // Ignores positions past the loaded articles, so a tap on any extra trailing entry does
    // nothing.
    if ((CListGalleryView.getArticles(this.galleryView).size() > 0) && (CListGalleryView.getArticles(this.galleryView).size() > paramInt))
    {
      ArticleItem localArticleItem = (ArticleItem)CListGalleryView.getArticles(this.galleryView).get(paramInt);
      if ((localArticleItem.actionItems != null) && (localArticleItem.actionItems.size() > 0))
      {
        // the first action flagged as default wins, else the first one
        ActionItem localActionItem = (ActionItem)localArticleItem.actionItems.get(0);
        // This loop runs at most once in practice, because the first pass either continues or runs
        // the action and returns.
        for (int i = 0; ; i++)
        {
          if (i < localArticleItem.actionItems.size())
          {
            // When no action is flagged as default, the loop runs past the end and then falls
            // through to the first action.
            if (!((ActionItem)localArticleItem.actionItems.get(i)).isDefault)
              continue;
            localActionItem = (ActionItem)localArticleItem.actionItems.get(i);
          }
          if (localActionItem == null)
            break;
          ActionHelper.open(CListGalleryView.getHostActivity(this.galleryView), localActionItem, null);
          return;
        }
      }
    }
  }
}
