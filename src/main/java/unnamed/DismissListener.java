/*
 * Dialog button handler that only closes the dialog; the constructor argument is not stored.
 */
package unnamed;

import android.content.DialogInterface;

public final class DismissListener
  implements DialogInterface.OnClickListener
{
  public DismissListener(Object activity)
  {
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
