/*
 * Posted to the login view's handler when a phone login fails. It shows the server's status
 * message as a short toast on the login activity, reaching the view through the request task's
 * click listener.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2910072.view.WeShopLoginView;

final class LoginFailureTask
        implements Runnable
{
    private LoginRequestTask task;
    private LoginResult response;

    LoginFailureTask(LoginRequestTask task, LoginResult response)
    {
        super();
        this.task = task;
        this.response = response;
    }

    @Override
    public final void run()
    {
        Toast.makeText(WeShopLoginView.getActivity(this.task.clickListener.loginView), this.response.status.message, Toast.LENGTH_SHORT).show();
    }
}
