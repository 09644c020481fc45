/*
 * Click handler that OptionListAdapter uses for action type 2; it opens LocalSettingsActivity from
 * the option list activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2910072.LocalSettingsActivity;

final class OpenSettingsListener implements View.OnClickListener {
    private OptionListAdapter adapter;

    OpenSettingsListener(OptionListAdapter adapter) {
        this.adapter = adapter;
    }

    public void onClick(View v) {
        Intent i = new Intent(adapter.activity, LocalSettingsActivity.class);
        adapter.activity.startActivity(i);
    }
}
