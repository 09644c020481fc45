/*
 * Builds the splash screen. It installs the content view and creates a full-size root
 * LinearLayout, then centres and stacks the children vertically and paints the configured
 * background. For modes 0 and 1 it also adds icon, logo and bottom views and starts loading the
 * splash image. When touch-to-skip is on, this task is handed to LayoutTouchListener, which
 * reaches the holder through it.
 */
package unnamed;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.zhui.client2910072.PhoneGap;

final class LayoutSetupTask implements Runnable {
	final SplashHolder holder;

	LayoutSetupTask(SplashHolder holder) {
		this.holder = holder;
	}

	@Override
	public final void run() {
		holder.activity.setContentView(PhoneGap.getContentView(this.holder.activity));
		PhoneGap.setRootLayout(this.holder.activity, new LinearLayout(this.holder.activity));
		PhoneGap.getOuterLayout(this.holder.activity).setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		PhoneGap.getCenterLayout(this.holder.activity).setGravity(Gravity.CENTER);
		PhoneGap.getContentLayout(this.holder.activity).setOrientation(LinearLayout.VERTICAL);
		PhoneGap.getBackgroundLayout(this.holder.activity).setBackgroundColor(this.holder.activity.config.backgroundColor);
		// Only when touchToSkip is set can a touch end the splash early.
		if (this.holder.activity.config.touchToSkip) {
			PhoneGap.getTouchView(this.holder.activity).setOnTouchListener(new LayoutTouchListener(this));
		}

		// Modes 0 and 1 share one branch; any other mode skips the icon views and the image load.
		switch (this.holder.activity.config.mode) {
			case 0:
			case 1:
				// Creates the icon view, fills the logo and bottom containers, then loads
				// config.imageUrl, together with config.items, through PhoneGapIconLoadTask into
				// the icon target.
				PhoneGap.setIconView(this.holder.activity, new ImageView(this.holder.activity));
				PhoneGap.getIconView(this.holder.activity)
						.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				PhoneGap.getLogoContainer(this.holder.activity).addView(PhoneGap.getLogoView(this.holder.activity));
				PhoneGap.getBottomContainer(this.holder.activity).addView(PhoneGap.getBottomView(this.holder.activity));
				(new PhoneGapIconLoadTask(this.holder.activity, this.holder.activity, PhoneGap.getIconTarget(this.holder.activity), this.holder.activity.config.items))
						.execute(new String[] { this.holder.activity.config.imageUrl });
				break;
		}
	}
}
