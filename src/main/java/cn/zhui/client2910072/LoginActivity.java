/*
 * Shows the login form by adding a LoginView, built with this activity, to the base layout.
 */
package cn.zhui.client2910072;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import unnamed.LoginView;

/**
 * Logging in: the name and password form.
 */
public class LoginActivity extends BaseActivity {
    /**
     * Bound to the main looper: anything posted to it runs on the UI thread, whichever thread
     * posts it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentLayout.addView(new LoginView(this, this));
    }

    public static Handler getHandler(LoginActivity a) {
        return a.handler;
    }
}
