/*
 * Runs a one-second countdown on the login view's send-code button. onPreExecute disables the
 * button on the UI thread. doInBackground publishes each remaining second while onProgressUpdate
 * rewrites the label. onPostExecute re-enables the button and restores its normal send-code text.
 */
package unnamed;

import android.os.AsyncTask;

import cn.zhui.client2910072.view.WeShopLoginView;

public final class CountdownTask extends AsyncTask
{
    private WeShopLoginView loginView;

    CountdownTask(WeShopLoginView view)
    {
        this.loginView = view;
    }

    private Void countDown(Integer[] integer)
    {
        // The start value is the first execute argument, and the loop includes zero. With 60 the
        // label shows 60 down to 0, which is 61 updates over about 61 seconds. An interrupted
        // sleep is only logged and the count carries on.
        int seconds = integer[0];
        while (seconds >= 0)
        {
            publishProgress(new Integer[] { seconds });
            try
            {
                Thread.sleep(1000L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            seconds--;
        }

        return null;
    }

    protected final Object doInBackground(Object[] params) {
        return countDown((Integer[])params);
    }

    protected final void onPostExecute(Object result) {
        WeShopLoginView.getSendCodeButton(this.loginView).setEnabled(true);
        WeShopLoginView.getSendCodeButton(this.loginView).setText(R.string.wslogin_send_code);
    }

    protected final void onPreExecute() {
        WeShopLoginView.getSendCodeButton(this.loginView).setEnabled(false);
    }

    protected final void onProgressUpdate(Object[] values) {
        int seconds = ((Integer[])values)[0].intValue();
        // The "#" in the resend string is replaced with the seconds left, so the label changes
        // each second.
        WeShopLoginView.getSendCodeButton(this.loginView).setText(WeShopLoginView.getActivity(this.loginView).getString(R.string.wslogin_resend).replace("#", String.valueOf(seconds)));
    }
}
