package unnamed;

import android.content.DialogInterface;

public final class DismissListener
  implements DialogInterface.OnClickListener
{
  public DismissListener(Object paramWeShopPayActivity)
  {
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    paramDialogInterface.dismiss();
  }
}
