/*
 * Opens the action of a tapped gallery article in the gallery's host activity. A tap past the end
 * of the article list, or on an article without actions, does nothing.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2910072.view.CListGalleryView;

public final class GalleryArticleClickListener
  implements AdapterView.OnItemClickListener
{
  private CListGalleryView galleryView;

  public GalleryArticleClickListener(CListGalleryView galleryView)
  {
    this.galleryView = galleryView;
  }

  @Override
  public final void onItemClick(AdapterView parent, View view, int position, long id)
  {
    // The size check keeps get(position) in range; an empty list, or a position at or past its
    // end, ends the tap silently.
    if ((CListGalleryView.getArticles(this.galleryView).size() > 0) && (CListGalleryView.getArticles(this.galleryView).size() > position))
    {
      ArticleItem article = (ArticleItem)CListGalleryView.getArticles(this.galleryView).get(position);
      if ((article.actionItems != null) && (article.actionItems.size() > 0))
      {
        // the first action flagged as default wins, else the first one
        ActionItem action = (ActionItem)article.actionItems.get(0);
        // Trace: with actions [A, B(default), C], i=0 continues and i=1 picks B and opens it. With
        // no default, i runs to the size and A, set before the loop, is opened.
        for (int i = 0; ; i++)
        {
          if (i < article.actionItems.size())
          {
            if (!((ActionItem)article.actionItems.get(i)).isDefault)
              continue;
            action = (ActionItem)article.actionItems.get(i);
          }
          if (action == null)
            break;
          ActionHelper.open(CListGalleryView.getHostActivity(this.galleryView), action, null);
          return;
        }
      }
    }
  }
}
