/*
 * Creates a dialog from the builder given at construction and shows it each time run is called, so
 * showing the dialog can be queued as a Runnable.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2910072.view.ContentShowView;

final public class AlertDialogShowRunnable implements Runnable 

{
	private AlertDialog.Builder builder;
	public AlertDialogShowRunnable(ContentShowView view, AlertDialog.Builder builder)
	{
		this.builder = builder;
	}
	@Override
	public final void run() {
		builder.create().show();
	}
}
