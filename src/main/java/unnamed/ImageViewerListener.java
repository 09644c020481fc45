/*
 * Dialog button handler that opens the image viewer screen and passes the source id given at
 * construction as the SourceID extra.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2910072.ImageViewerActivity;

final class ImageViewerListener
  implements DialogInterface.OnClickListener
{
  private Activity activity;
  private String sourceId;

  ImageViewerListener(Activity activity, String sourceId)
  {
    this.activity = activity;
    this.sourceId = sourceId;
  }

  /**
   * The clicked dialog is not dismissed here.
   */
  public final void onClick(DialogInterface dialog, int which)
  {
    Intent intent = new Intent(this.activity, ImageViewerActivity.class);
    intent.putExtra("SourceID", this.sourceId);
    this.activity.startActivity(intent);
  }
}
