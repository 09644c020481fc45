/*
 * Checks the phone field when send-code is tapped. An empty number or one that is not exactly 11
 * characters gets a long toast. A valid number starts a SendPhoneCodeTask thread and, at the same
 * moment, a 60-second CountdownTask on the button.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client2910072.view.WeShopLoginView;

public final class SendCodeClickListener
        implements View.OnClickListener
{
    final WeShopLoginView loginView;

    public SendCodeClickListener(WeShopLoginView view)
    {
        this.loginView = view;
    }

    @Override
    public final void onClick(View paramView) {
        if (WeShopLoginView.getPhoneEdit(this.loginView).getText().length() == 0) {
            Toast.makeText(WeShopLoginView.getActivity(this.loginView), R.string.wslogin_phone_empty, Toast.LENGTH_LONG).show();
        }
        else if (WeShopLoginView.getPhoneEdit(this.loginView).getText().length() != 11) {
            Toast.makeText(WeShopLoginView.getActivity(this.loginView), R.string.wslogin_phone_invalid, Toast.LENGTH_LONG).show();
        }
        else {
            new Thread(new SendPhoneCodeTask(this)).start();
            // The countdown starts at once and does not wait for the request's outcome, so it
            // keeps running even if sending fails.
            new CountdownTask(this.loginView).execute(new Integer[] { Integer.valueOf(60) });
        }
    }
}
