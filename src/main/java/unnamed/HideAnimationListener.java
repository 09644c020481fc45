package unnamed;

import android.view.animation.Animation;

/**
 * Tracks the hide animation: it marks the panel busy on start and closed on end.
 */
final class HideAnimationListener implements Animation.AnimationListener {
    final ShopCategoryPanel panel;

    HideAnimationListener(ShopCategoryPanel panel) {
        this.panel = panel;
    }

    /**
     * Both flags clear only at the end; until then the panel counts as expanded and busy.
     */
    public final void onAnimationEnd(Animation animation) {
        panel.expanded = false;
        panel.animating = false;
    }

    public final void onAnimationRepeat(Animation animation) {
    }

    public final void onAnimationStart(Animation animation) {
        panel.animating = true;
    }
}
