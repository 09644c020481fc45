/*
 * Opens the image dialog activity for the image attached to a microblog row's reply, passing the
 * reply's image URL as the "SourceID" extra. The item must still carry a reply when tapped.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2910072.ImageViewDialogActivity;

final class ReplyImageClickListener
  implements View.OnClickListener
{
  private MicroblogListAdapter adapter;
  private ArticleItem item;
  
  ReplyImageClickListener(MicroblogListAdapter adapter, ArticleItem item)
  {
    this.adapter = adapter;
    this.item = item;
  }
  
  public final void onClick(View view)
  {
    Intent intent = new Intent(this.adapter.activity, ImageViewDialogActivity.class);
    intent.putExtra("SourceID", this.item.detail.content.reply.imageUrl);
    this.adapter.activity.startActivity(intent);
  }
}
