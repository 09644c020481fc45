/*
 * Opens the image dialog activity for a microblog row's own image, passing the content's image URL
 * as the "SourceID" extra. The adapter sets this listener on the row thumbnail only when the row
 * has no reply.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2910072.ImageViewDialogActivity;

final class ImageClickListener
  implements View.OnClickListener
{
  private MicroblogListAdapter adapter;
  private ArticleItem item;
  
  ImageClickListener(MicroblogListAdapter adapter, ArticleItem item)
  {
    this.adapter = adapter;
    this.item = item;
  }
  
  public final void onClick(View view)
  {
    Intent intent = new Intent(this.adapter.activity, ImageViewDialogActivity.class);
    intent.putExtra("SourceID", this.item.detail.content.imageUrl);
    this.adapter.activity.startActivity(intent);
  }
}
