/*
 * Opens ImageViewDialogActivity for an info block's image, passing info.imageUrl under the same
 * "SourceID" extra that the row picture uses for its sourceId.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2910072.ImageViewDialogActivity;

final class PersonInfoImageClickListener
  implements View.OnClickListener
{
  private PersonDetailAdapter adapter;
  private PersonInfo info;

  PersonInfoImageClickListener(PersonDetailAdapter adapter, PersonInfo info)
  {
    this.adapter = adapter;
    this.info = info;
  }

  public final void onClick(View v) {
    Intent intent = new Intent(this.adapter.activity, ImageViewDialogActivity.class);
    intent.putExtra("SourceID", this.info.imageUrl);
    this.adapter.activity.startActivity(intent);
  }
}
