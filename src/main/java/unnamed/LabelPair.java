/*
 * Mutable holder for two strings; the constructor ignores its argument.
 */
package unnamed;

import cn.zhui.client2910072.view.WeShopOrderSubmitView;

public final class LabelPair
{
  public String first;
  public String second;

  public LabelPair(WeShopOrderSubmitView weShopOrderSubmitView)
  {
  }
}
