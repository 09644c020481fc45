/*
 * Shows the AlarmInfo from the intent extra "AlarmInfo" as a dialog whose message is its new
 * content. Open hands this activity and the info to AlarmOpenListener, and Dismiss hands this
 * activity to AlarmDismissListener.
 */
package cn.zhui.client2910072;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import unnamed.AlarmDismissListener;
import unnamed.AlarmInfo;
import unnamed.AlarmOpenListener;

/**
 * Announces new content: Open goes to it, Dismiss closes the alert.
 */
public class AlarmAlert extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The intent must carry an AlarmInfo under "AlarmInfo"; its newContent becomes the
        // dialog's message.
        AlarmInfo info = (AlarmInfo) getIntent().getSerializableExtra("AlarmInfo");
        // Because the dialog is not cancelable, Back and outside taps do not close it; only its
        // two buttons act.
        new AlertDialog.Builder(this).setIcon(R.drawable.alert_icon).setTitle(R.string.new_content_title)
                .setMessage(info.newContent).setCancelable(false)
                .setPositiveButton(R.string.alarm_open, new AlarmOpenListener(this, info))
                .setNegativeButton(R.string.alarm_dismiss, new AlarmDismissListener(this)).show();
    }
}
