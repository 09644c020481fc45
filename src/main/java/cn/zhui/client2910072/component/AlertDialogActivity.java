/*
 * Builds a single-button dialog from the intent extras as the activity starts; the activity sets
 * no layout of its own, and pressing the button ends it.
 */
package cn.zhui.client2910072.component;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import cn.zhui.client2910072.R;
import unnamed.ActionHelper;
import unnamed.ActionItem;
import unnamed.ContentResult;

/**
 * Shows what a payment returned ("ReturnCode", "Status") over the screen; its button runs the
 * action that follows ("ActionItem").
 */
public class AlertDialogActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ActionItem item = (ActionItem) getIntent().getSerializableExtra("ActionItem");
        ContentResult status = (ContentResult) getIntent().getSerializableExtra("Status");
        // The non-empty message of Status takes priority; otherwise the raw "ReturnCode" extra is
        // shown, and that extra may be null.
        String message = status != null && status.message != null && !status.message.equals("")
                ? status.message : getIntent().getStringExtra("ReturnCode");
        new AlertDialog.Builder(this).setIcon(R.drawable.alert_icon).setTitle(R.string.dialog_title).setMessage(message)
                .setPositiveButton(item != null && !item.title.equals("") ? item.title : getString(R.string.ok),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                if (item != null) {
                                    ActionHelper.open(AlertDialogActivity.this, item, null);
                                }
                                // finish runs whether or not an action was opened, so pressing the
                                // button always ends this screen.
                                finish();
                            }
                        }).show();
    }
}
