/*
 * Ignores every editor action; the ActionView passed in is not kept.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import cn.zhui.client2910072.view.ActionView;

public final class NoopEditorListener implements TextView.OnEditorActionListener {
    public NoopEditorListener(ActionView actionView) {

    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // False leaves the action unconsumed, so the field's default handling runs.
        return false;
    }
}
