/*
 * Opens ImageViewDialogActivity for a detail row's picture, passing the item's sourceId under the
 * "SourceID" extra; the adapter supplies the activity that starts it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2910072.ImageViewDialogActivity;

final class PersonImageClickListener
  implements View.OnClickListener
{
  private PersonDetailAdapter adapter;
  private PersonDetailItem item;

  PersonImageClickListener(PersonDetailAdapter adapter, PersonDetailItem item)
  {
    this.adapter = adapter;
    this.item = item;
  }

  public final void onClick(View v) {
    Intent intent = new Intent(this.adapter.activity, ImageViewDialogActivity.class);
    intent.putExtra("SourceID", this.item.sourceId);
    this.adapter.activity.startActivity(intent);
  }
}
