/*
 * Click handler that opens OptionListActivity from the adapter's activity. It sets "isExtends" to
 * true and passes the state's hideAccount flag as "HideAccount".
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2910072.OptionListActivity;
import cn.zhui.client2910072.main;

final class OptionsClickListener implements View.OnClickListener {
    private ResultAdapter adapter;

    OptionsClickListener(ResultAdapter a) {
        adapter = a;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(adapter.activity, OptionListActivity.class);
        intent.putExtra("isExtends",true);
        intent.putExtra("HideAccount",main.getState(adapter.activity).hideAccount);
        adapter.activity.startActivity(intent);
    }
}
