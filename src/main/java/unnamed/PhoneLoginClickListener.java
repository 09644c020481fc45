/*
 * On click, hides the keyboard of the code field and runs LoginRequestTask on a new thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2910072.view.WeShopLoginView;

public final class PhoneLoginClickListener
        implements View.OnClickListener
{
    final WeShopLoginView loginView;

    public PhoneLoginClickListener(WeShopLoginView view)
    {
        this.loginView = view;
    }

    @Override
    public final void onClick(View view) {
        WeShopLoginView.getInputMethodManager(this.loginView).hideSoftInputFromWindow(WeShopLoginView.getCodeEdit(this.loginView).getWindowToken(), 0);
        // The request runs off the UI thread, and each click starts its own thread.
        new Thread(new LoginRequestTask(this)).start();
    }
}
