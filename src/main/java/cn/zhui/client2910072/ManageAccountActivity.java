package cn.zhui.client2910072;

import android.os.Bundle;
import android.widget.ListView;

import unnamed.ManageAccountView;

/**
 * The account menu: change name, change password, log in, the account.
 */
public class ManageAccountActivity extends BaseActivity {
    /**
     * Public and not assigned in this class; it stays null until something sets it.
     */
    public ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentLayout.addView(new ManageAccountView(this, this));
    }
}
