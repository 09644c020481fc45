/*
 * Tracks the category panel's slide-in animation. The animating flag is set at start and cleared
 * at end, when the panel also counts as expanded, so ShopCategoryPanel's show and hide ignore
 * calls in between.
 */
package unnamed;

import android.view.animation.Animation;

import cn.zhui.client2910072.view.WeShopShopHomeView;

final class PanelAnimationListener
    implements android.view.animation.Animation.AnimationListener
{

    final ShopCategoryPanel panel;

    PanelAnimationListener(ShopCategoryPanel shopcategorypanel)
    {
        panel = shopcategorypanel;
    }

    public final void onAnimationEnd(Animation animation)
    {
        panel.expanded = true;
        panel.animating = false;
    }

    public final void onAnimationRepeat(Animation animation)
    {
    }

    public final void onAnimationStart(Animation animation)
    {
        panel.animating = true;
        // The 400 ms delay equals the duration ShopCategoryPanel sets on the show animation.
        WeShopShopHomeView.getUiHandler(panel.hostView).postDelayed(new ShowPanelRunnable(this), 400L);
    }
}
