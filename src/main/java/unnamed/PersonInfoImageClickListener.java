package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2910072.ImageViewDialogActivity;

/**
 * Opens the info image in the image viewer dialog; sends the info's imageUrl under the "SourceID"
 * key.
 */
final class PersonInfoImageClickListener
  implements View.OnClickListener
{
  private PersonDetailAdapter adapter;
  private PersonInfo info;

  PersonInfoImageClickListener(PersonDetailAdapter paramPersonDetailAdapter, PersonInfo paramPersonInfo)
  {
    this.adapter = paramPersonDetailAdapter;
    this.info = paramPersonInfo;
  }

  public final void onClick(View arg1) {
    Intent localIntent = new Intent(this.adapter.activity, ImageViewDialogActivity.class);
    localIntent.putExtra("SourceID", this.info.imageUrl);
    this.adapter.activity.startActivity(localIntent);
  }
}
