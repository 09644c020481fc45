/*
 * Shows an alert with the start-shake error text and a single exit button handled by
 * ShakeErrorDialogListener. A failure to show the dialog is printed and ignored.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2910072.R;
import cn.zhui.client2910072.view.CShakeView;

public final class ShakeErrorDialogTask implements Runnable {
	// Fields
	private CShakeView view;

	// Constructors
	public ShakeErrorDialogTask(CShakeView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		try {
			new AlertDialog.Builder(CShakeView.getActivity(view))
					.setIcon(R.drawable.alert).setTitle(R.string.tipsTitle)
					.setMessage(R.string.tips_errorStartShake)
					.setNegativeButton(R.string.exit, new ShakeErrorDialogListener(this)).show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
