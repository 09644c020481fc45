/*
 * Sends the phone-and-code login request off the UI thread, reading both values from the login
 * view's edit fields. The reply is parsed into a LoginResult. On success the user is stored in
 * MyApplication.loginUser and LoginSuccessTask is posted to the view's handler. Otherwise
 * LoginFailureTask is posted. Both result tasks reach the view through clickListener.
 */
package unnamed;

import cn.zhui.client2910072.BaseActivity;
import cn.zhui.client2910072.MyApplication;
import cn.zhui.client2910072.view.WeShopLoginView;

import java.net.URLEncoder;

final class LoginRequestTask
        implements Runnable
{
    final PhoneLoginClickListener clickListener;

    LoginRequestTask(PhoneLoginClickListener listener)
    {
        this.clickListener = listener;
    }

    @Override
    public final void run()
    {
        try
        {
            BaseActivity loginActivity = WeShopLoginView.getActivity(this.clickListener.loginView);
            String phone = WeShopLoginView.getPhoneEdit(this.clickListener.loginView).getText().toString();
            String code = WeShopLoginView.getCodeEdit(this.clickListener.loginView).getText().toString();
            // Phone and code are URL-encoded as UTF-8 so characters such as "&" or "+" cannot
            // break the query string; the common parameters go last.
            String url = ServerConfig.getBaseUrl(loginActivity, "") + "/weshop/login/WsUserLoginByPhone." + ServerConfig.pageExtension + "?phone=" + URLEncoder.encode(phone, "UTF-8") + "&code=" + URLEncoder.encode(code, "UTF-8") + ServerConfig.getCommonParams(loginActivity);

            LoginResult commonResponse = new LoginResult(HttpClient.request(loginActivity, url, 0, true, false));

            if (commonResponse.status.success) {
                // The global user is set here, on the worker thread, before the success task runs
                // on the handler.
                MyApplication.loginUser = commonResponse.user;
                WeShopLoginView.getHandler(clickListener.loginView).post(new LoginSuccessTask(this, commonResponse));
            }
            else
                WeShopLoginView.getHandler(clickListener.loginView).post(new LoginFailureTask(this, commonResponse));
        }
        catch (Exception e) {
            // Any network or parse failure is only logged. No task is posted, so the screen shows
            // no message.
            e.printStackTrace();
        }
    }
}
