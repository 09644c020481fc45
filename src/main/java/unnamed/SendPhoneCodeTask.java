/*
 * Asks the server to send a login code to the phone number typed in the login view. It builds the
 * send-code URL and reads the StatusInfo child of the reply into a ContentResult. It posts a
 * message to the view's handler only on failure or exception. A successful send posts nothing,
 * since the countdown is already running.
 */
package unnamed;

import cn.zhui.client2910072.BaseActivity;
import cn.zhui.client2910072.view.WeShopLoginView;

import java.net.URLEncoder;

/**
 * 发送手机登录验证码
 *
 */
final class SendPhoneCodeTask
        implements Runnable
{
    final SendCodeClickListener clickListener;

    SendPhoneCodeTask(SendCodeClickListener listener)
    {
        this.clickListener = listener;
    }

    @Override
    public final void run()
    {
        try
        {
            BaseActivity baseActivity = WeShopLoginView.getActivity(this.clickListener.loginView);
            String phone = WeShopLoginView.getPhoneEdit(this.clickListener.loginView).getText().toString();
            // The phone number is URL-encoded as UTF-8, and the common parameters are appended
            // last.
            String url = ServerConfig.getBaseUrl(baseActivity, "") + "/weshop/login/WsUserLoginSendPhoneCode." + ServerConfig.pageExtension + "?phone=" + URLEncoder.encode(phone, "UTF-8") + ServerConfig.getCommonParams(baseActivity);

            ContentResult result = new ContentResult(HttpClient.request(baseActivity, url, 0, true, false).getChild("StatusInfo"));

            // A success reply shows nothing here. A failed reply shows its message through
            // SendPhoneCodeResultTask.
            if (!result.success) {
                WeShopLoginView.getHandler(this.clickListener.loginView).post(new SendPhoneCodeResultTask(this, result));
            }
        } catch (final Exception e) {
            // Network and parse errors are logged and their message shown.
            e.printStackTrace();
            // The exception's own message is shown on the UI thread, so network and parse errors
            // also reach the user.
            WeShopLoginView.getHandler(this.clickListener.loginView).post(new Runnable() {
                public void run() {
                    WeShopLoginView.showMessage(clickListener.loginView, WeShopLoginView.getActivity(clickListener.loginView), e.getMessage());
                }
            });
        }
    }
}
