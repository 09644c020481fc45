/*
 * Shows the registration form by adding a RegisterView, built with this activity, to the base
 * layout.
 */
package cn.zhui.client2910072;

import android.os.Bundle;

import unnamed.RegisterView;

/**
 * Registering: name, password, phone and e-mail.
 */
public class RegActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentLayout.addView(new RegisterView(this, this));
    }
}
