/*
 * Rotates the preview panel's arrow while the panel slides in: to 180 degrees when the animation
 * starts and to 360 when it ends, facing its starting direction again. setRotation exists only
 * from Honeycomb, API level 11, so older devices skip both steps and the arrow stays still.
 */
package unnamed;

import android.os.Build;
import android.view.animation.Animation;

import cn.zhui.client2910072.view.WeShopMessageHistroyListView;

final class PreviewAnimationListener implements Animation.AnimationListener{
	private ImagePreviewClickListener clickListener;
    
    PreviewAnimationListener(ImagePreviewClickListener clickListener)
    {
    	this.clickListener=clickListener;
    }
	
	@Override
	public final void onAnimationStart(Animation animation)
	{
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
		{
			WeShopMessageHistroyListView.getPreviewArrow(this.clickListener.adapter.listView).setRotation(180.0F);
		}
	}
	
	@Override
	public final void onAnimationRepeat(Animation animation){}
	
	@Override
	public final void onAnimationEnd(Animation animation)
	{
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
		{
			WeShopMessageHistroyListView.getPreviewArrow(this.clickListener.adapter.listView).setRotation(360.0F);
		}
	}
}
