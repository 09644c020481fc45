/*
 * Click handler for the viewer's home entry, which returns to the main activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2910072.main;

final class HomeClickListener implements View.OnClickListener {
    private ImageListAdapter adapter;

    HomeClickListener(ImageListAdapter adapter) {
        this.adapter = adapter;
    }

    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, main.class);
        // CLEAR_TOP with SINGLE_TOP removes the activities above an existing main instance and
        // hands this intent to that instance instead of creating a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        adapter.context.startActivity(intent);
    }
}
