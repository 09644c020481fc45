package unnamed;

import cn.zhui.client2910072.WeShopPayActivity;

public final class PayMethod
{
  String label;
  int payType;

  public PayMethod(WeShopPayActivity paramWeShopPayActivity, String paramString, int paramInt)
  {
    this.label = paramString;
    this.payType = paramInt;
  }
}
