/*
 * Positive-button handler of the exit dialog: it marks the HTML-mode activity's result as OK, asks
 * MyApplication to exit, then ends the process with System.exit(0).
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.zhui.client2910072.MyApplication;

/**
 * 退出对话框的确定按钮监听器
 *
 */
final class ExitDialogListener implements DialogInterface.OnClickListener {
	 private HtmlExitTouchListener owner;
	 
	 ExitDialogListener(HtmlExitTouchListener holder) {
		 this.owner = holder;
	 }
    	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		this.owner.owner.host.activity.setResult(Activity.RESULT_OK);
		
    	MyApplication.instance.exitApp();
		System.exit(0);
	}
}
