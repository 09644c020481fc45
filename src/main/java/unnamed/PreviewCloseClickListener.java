/*
 * Closes the goods preview by sliding the panel up by one screen height over 500 ms, matching the
 * opening slide in ImagePreviewClickListener.
 */
package unnamed;

import android.view.View;
import android.view.animation.TranslateAnimation;

import cn.zhui.client2910072.view.WeShopMessageHistroyListView;

final class PreviewCloseClickListener implements View.OnClickListener{
	private ImagePreviewClickListener listener;
    
    PreviewCloseClickListener(ImagePreviewClickListener listener)
    {
    	this.listener = listener;
    }
    
	@Override
	public final void onClick(View v)
	{
		TranslateAnimation localTranslateAnimation = new TranslateAnimation(0.0F, 0.0F, 0.0F, this.listener.adapter.activity.screenHeight * -1);
		localTranslateAnimation.setDuration(500L);
		WeShopMessageHistroyListView.getPreviewPanel(this.listener.adapter.listView).startAnimation(localTranslateAnimation);
		// Visibility is set straight after the animation starts, not from an animation listener.
		WeShopMessageHistroyListView.getPreviewPanel(this.listener.adapter.listView).setVisibility(View.GONE);
	}
}
