/*
 * Holds one payment option: the label shown in the list and its numeric pay type. The activity
 * argument is not stored.
 */
package unnamed;

import cn.zhui.client2910072.WeShopPayActivity;

public final class PayMethod
{
  String label;
  int payType;

  public PayMethod(WeShopPayActivity activity, String label, int payType)
  {
    this.label = label;
    this.payType = payType;
  }
}
