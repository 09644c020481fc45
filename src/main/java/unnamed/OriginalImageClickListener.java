/*
 * Opens the full image viewer activity for a generic row's grid image, passing the item's
 * originalUrl as the "SourceID" extra. The other image listeners open ImageViewDialogActivity
 * instead.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2910072.ImageViewerActivity;

final class OriginalImageClickListener
  implements View.OnClickListener
{
  private MicroblogListAdapter adapter;
  private ArticleItem item;
  
  OriginalImageClickListener(MicroblogListAdapter adapter, ArticleItem item)
  {
    this.adapter = adapter;
    this.item = item;
  }
  
  public final void onClick(View view)
  {
    Intent intent = new Intent(this.adapter.activity, ImageViewerActivity.class);
    intent.putExtra("SourceID", this.item.originalUrl);
    this.adapter.activity.startActivity(intent);
  }
}
