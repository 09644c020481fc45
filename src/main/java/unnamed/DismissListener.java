package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2910072.WeShopPayActivity;

public final class DismissListener
  implements DialogInterface.OnClickListener
{
  public DismissListener(WeShopPayActivity paramWeShopPayActivity)
  {
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    paramDialogInterface.dismiss();
  }
}
