/*
 * Adds a ChangeUsernameView to the base content layer and hands out a main-looper Handler through
 * a static getter, so other code can post work to this screen's UI thread.
 */
package cn.zhui.client2910072;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import unnamed.ChangeUsernameView;

/**
 * Changing the login name.
 */
public class ChangeUsernameActivity extends BaseActivity {
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentLayout.addView(new ChangeUsernameView(this, this));
    }

    public static Handler getHandler(ChangeUsernameActivity a) {
        return a.handler;
    }
}
