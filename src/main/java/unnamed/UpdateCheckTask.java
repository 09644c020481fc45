/*
 * Checks the server for an app update and reports back through the option list activity's handler.
 * It requests the update page and parses the reply into an UpdateResponse. It then posts one of
 * three runnables: the update details on success, the response on failure, or the caught
 * exception.
 */
package unnamed;

import cn.zhui.client2910072.OptionListActivity;
import cn.zhui.client2910072.R;

final class UpdateCheckTask implements Runnable {
    final OptionUpdateSource owner;

    UpdateCheckTask(OptionUpdateSource updateSource) {
        this.owner = updateSource;
    }

    @Override
    public final void run() {

        try {
            OptionListActivity act = owner.adapter.activity;
            String appvercode = ServerConfig.getBaseUrl(act, "");
            // The URL is the base URL, then "/utility/Update.", the page extension, "?" and the
            // common query parameters.
            String url = appvercode + "/utility/Update." + ServerConfig.pageExtension + "?"
                    + ServerConfig.getCommonParams(act);

            JsonNode HTTPData = HttpClient.request(act, url, 0, true, true);
            UpdateResponse updateResp = new UpdateResponse(HTTPData);
            
            // The message has three lines: the update title with the need-update text, then the
            // version, then the server's message.
            if (updateResp.status.success) {
                String update_text = owner.adapter.activity
                        .getString(R.string.update_title)
                        + "："
                        + owner.adapter.activity.getString(R.string.needupdate)
                        + "\n"
                        + owner.adapter.activity.getString(R.string.update_ver)
                        + "："
                        + updateResp.version
                        + "\n"
                        + owner.adapter.activity.getString(R.string.update_msg)
                        + "："
                        + updateResp.message;
                final String update_url = updateResp.url;
                owner.adapter.activity.handler.post(new UpdateInfoRunnable(this, update_text,
                        update_url));
            }
            else
                owner.adapter.activity.handler.post(new UpdateErrorRunnable(this, updateResp));
        } catch (Exception e) {
            // Any exception, including one from the request or from parsing, is posted to the
            // handler instead of escaping the thread.
            owner.adapter.activity.handler.post(new UpdateExceptionRunnable(this, e));
        }
    }
}
