/*
 * Reacts to a pick in a spinner by fetching a new option list from the server and refilling the
 * spinner held by firstSpinnerHolder. The picked position indexes secondSpinnerHolder's options,
 * and the option's value is sent with the first holder's catalog id and the view's action item.
 * The request runs on a new thread. Every outcome is posted to the view's handler, either as a
 * toast on failure or as a new adapter on success.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import cn.zhui.client2910072.BaseActivity;
import cn.zhui.client2910072.view.ActionView;

import java.net.URLEncoder;
import java.util.ArrayList;

public final class SpinnerItemSelectedListener
  implements AdapterView.OnItemSelectedListener
{
  final ActionView actionView;
  /**
   * This holder's catalog id goes into the request, and its spinner and option list receive the
   * reply.
   */
  private SpinnerHolder firstSpinnerHolder;
  /**
   * This holder's option list maps the picked position to the value sent as CataValue.
   */
  private SpinnerHolder secondSpinnerHolder;
  
  public SpinnerItemSelectedListener(ActionView actionView, SpinnerHolder firstSpinnerHolder, SpinnerHolder secondSpinnerHolder)
  {
    this.actionView = actionView;
    this.firstSpinnerHolder = firstSpinnerHolder;
    this.secondSpinnerHolder = secondSpinnerHolder;
  }
  
  public final void onItemSelected(final AdapterView parent, View view, final int position, long id)
  {
    // The options are fetched on a thread of their own, since the UI thread may not use the network.
    new Thread(new Runnable() {
      public void run() {
        try
        {
          BaseActivity activity = ActionView.getActivity(actionView);
          int zoneId = ActionView.getActionItem(actionView).zid;
          int actionId = ActionView.getActionItem(actionView).actionId;
          String catalogId = firstSpinnerHolder.item.catalogId;
          String catalogValue = ((SpinnerOption)secondSpinnerHolder.options.get(position)).value;
          String sourceId = ActionView.getActionItem(actionView).sourceId;
          String extra = ActionView.getActionItem(actionView).actionParam;
          ActionItem actionItem = ActionView.getActionItem(actionView);
          // Catalog id and value are URL-encoded, so that a space, "&" or "=" in them stays in its parameter.
          String url = ServerConfig.getBaseUrl(activity, actionItem.serverId) + "/action/Catalog." + ServerConfig.pageExtension + "?ActionID=" + actionId + "&ZID=" + zoneId + "&CataLogID=" + URLEncoder.encode(catalogId) + ServerConfig.getCommonParams(activity);
          // A null source id or catalog value leaves its parameter out. The action parameter, when
          // set, is appended unchanged at the very end.
          if (sourceId != null) {
            url = url + "&SourceID=" + sourceId;
          }
          if (catalogValue != null) {
            url = url + "&CataValue=" + URLEncoder.encode(catalogValue);
          }
          String requestUrl = extra != null ? url + extra : url;
          // The request gets the action's timeout, plus a flag that is true when that timeout is
          // zero or more.
          final SpinnerResponse response = new SpinnerResponse(HttpClient.request(activity, requestUrl, actionItem.timeout, actionItem.timeout >= 0, false));
          if (!response.result.success)
          {
            String message = response.result.message;
            // Toasts are posted to the view's handler, since this runs off the UI thread.
            actionView.handler.post(new ToastRunnable(SpinnerItemSelectedListener.this, message));
          }
          else if ((firstSpinnerHolder.view instanceof Spinner))
          {
            // The first spinner is filled on the UI thread, unless a later pick has replaced this one.
            actionView.handler.post(new Runnable() {
              public void run() {
                if (parent.getSelectedItemPosition() != position)
                  return;
                Spinner spinner = (Spinner)firstSpinnerHolder.view;
                int size = response.options.size();
                ArrayList options = firstSpinnerHolder.options;
                // The option list is cleared and refilled in place, so anything holding
                // firstSpinnerHolder.options sees the new entries. The labels come from each
                // option's display text.
                options.clear();
                ArrayList labels = new ArrayList();
                for (int i = 0; i < size; i++)
                {
                  options.add(response.options.get(i));
                  labels.add(((SpinnerOption)response.options.get(i)).display);
                }
                ArrayAdapter adapter = new ArrayAdapter(ActionView.getActivity(actionView), R.layout.spinner_item, (String[])labels.toArray(new String[0]));
                // The closed spinner and its drop-down both use the spinner_item layout.
                adapter.setDropDownViewResource(R.layout.spinner_item);
                spinner.setAdapter(adapter);
              }
            });
          }
        }
        catch (Exception e)
        {
          // Any exception, such as a network failure or a position outside secondSpinnerHolder's
          // options, ends up as a toast of its message.
          actionView.handler.post(new ErrorToastRunnable(SpinnerItemSelectedListener.this, e));
        }
      }
    }).start();
  }

  public final void onNothingSelected(AdapterView parent) {}
}
