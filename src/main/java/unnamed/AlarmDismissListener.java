/*
 * Dialog button handler that closes the alarm alert screen by finishing it, whatever button index
 * it receives.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2910072.AlarmAlert;

public final class AlarmDismissListener implements DialogInterface.OnClickListener {
    private AlarmAlert alert;

    public AlarmDismissListener(AlarmAlert alert) {
        this.alert = alert;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        alert.finish();
    }
}
