/*
 * Runs on the login view's handler after a successful login. It shows the server's status message
 * as a toast and then finishes the login activity. The toast is created from the activity before
 * finish closes it.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2910072.view.WeShopLoginView;

final class LoginSuccessTask
        implements Runnable
{
    private LoginRequestTask task;
    private LoginResult response;

    LoginSuccessTask(LoginRequestTask task, LoginResult response)
    {
        super();
        this.task = task;
        this.response = response;
    }

    @Override
    public final void run()
    {
        Toast.makeText(WeShopLoginView.getActivity(this.task.clickListener.loginView), this.response.status.message, Toast.LENGTH_SHORT).show();

        WeShopLoginView.getActivity(this.task.clickListener.loginView).finish();
    }
}
