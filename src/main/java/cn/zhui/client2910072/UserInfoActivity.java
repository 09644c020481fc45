package cn.zhui.client2910072;

import android.os.Bundle;

import unnamed.UserInfoView;

/**
 * The stored account, with log out (or log in and register while logged out).
 */
public class UserInfoActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Added after super.onCreate, which must have set contentLayout.
        contentLayout.addView(new UserInfoView(this, this));
    }
}
