/*
 * Dialog button handler that opens the main screen for the alarm's event and then closes the
 * alert. It copies six fields of the AlarmInfo into intent extras under fixed keys, so the main
 * screen has to read the same key names.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import cn.zhui.client2910072.AlarmAlert;
import cn.zhui.client2910072.main;

public final class AlarmOpenListener implements DialogInterface.OnClickListener {
    private AlarmAlert alert;
    private AlarmInfo eventData;

    public AlarmOpenListener(AlarmAlert alert, AlarmInfo eventData) {
        this.alert = alert;
        this.eventData = eventData;
    }
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Intent intent = new Intent(alert, main.class);
        // A new task lets the screen start even though the alert may be its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        bundle.putInt("SCID", eventData.scid);
        bundle.putInt("SoftID", eventData.softId);
        bundle.putLong("NewLastID", eventData.newLastId);
        bundle.putString("NewContent", eventData.newContent);
        bundle.putInt("ZhuiType", eventData.zhuiType);
        bundle.putInt("ZhuiID", eventData.zhuiId);
        intent.putExtras(bundle);
        alert.startActivity(intent);
        // The alert is finished only after the main screen has been requested; the button index is
        // never read.
        alert.finish();
    }
}
