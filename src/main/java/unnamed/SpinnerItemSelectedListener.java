package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import cn.zhui.client2910072.BaseActivity;
import cn.zhui.client2910072.view.ActionView;

import java.util.ArrayList;

/**
 * When an option in the second spinner is chosen, fetches options from the server and fills the
 * first spinner with them.
 */
public final class SpinnerItemSelectedListener
  implements AdapterView.OnItemSelectedListener
{
  final ActionView actionView;
  private SpinnerHolder firstSpinnerHolder;
  private SpinnerHolder secondSpinnerHolder;
  
  public SpinnerItemSelectedListener(ActionView actionView, SpinnerHolder firstSpinnerHolder, SpinnerHolder secondSpinnerHolder)
  {
    this.actionView = actionView;
    this.firstSpinnerHolder = firstSpinnerHolder;
    this.secondSpinnerHolder = secondSpinnerHolder;
  }
  
  public final void onItemSelected(AdapterView parent, View view, int position, long id)
  {
    try
    {
      BaseActivity activity = ActionView.getActivity(this.actionView);
      int zoneId = ActionView.getActionItem(this.actionView).zid;
      int actionId = ActionView.getActionItem(this.actionView).actionId;
      String catalogId = this.firstSpinnerHolder.item.catalogId;
      // Position indexes the second holder's options, so that list must match what the spinner
      // shows.
      String catalogValue = ((SpinnerOption)this.secondSpinnerHolder.options.get(position)).value;
      String sourceId = ActionView.getActionItem(this.actionView).sourceId;
      String extra = ActionView.getActionItem(this.actionView).actionParam;
      ActionItem actionItem = ActionView.getActionItem(this.actionView);
      // Catalog id and value are appended as they are, without URL encoding.
      String url = ServerConfig.getBaseUrl(activity, actionItem.serverId) + "/action/Catalog." + ServerConfig.pageExtension + "?ActionID=" + actionId + "&ZID=" + zoneId + "&CataLogID=" + catalogId + ServerConfig.getCommonParams(activity);
      if (sourceId != null) {
        url = url + "&SourceID=" + sourceId;
      }
      if (catalogValue != null) {
        url = url + "&CataValue=" + catalogValue;
      }
      // The extra string is appended raw, so it must begin with its own separator.
      String requestUrl = extra != null ? url + extra : url;
      // A negative timeout is passed along with a false flag.
      SpinnerResponse response = new SpinnerResponse(HttpClient.request(activity, requestUrl, actionItem.timeout, actionItem.timeout >= 0, false));
      if (!response.result.success)
      {
        String message = response.result.message;
        // Toasts are posted to the view's handler, since this method may run off the UI thread.
        this.actionView.handler.post(new ToastRunnable(this, message));
      }
      else if ((this.firstSpinnerHolder.view instanceof Spinner))
      {
        Spinner spinner = (Spinner)this.firstSpinnerHolder.view;
        int size = response.options.size();
        ArrayList options = this.firstSpinnerHolder.options;
        // The holder's own list is cleared and refilled so the labels and options stay aligned by
        // index.
        options.clear();
        ArrayList labels = new ArrayList();
        for (int i = 0; i < size; i++)
        {
          options.add(response.options.get(i));
          labels.add(((SpinnerOption)response.options.get(i)).display);
        }
        ArrayAdapter adapter = new ArrayAdapter(ActionView.getActivity(this.actionView), 2130903200, (String[])labels.toArray(new String[0]));
        adapter.setDropDownViewResource(2130903200);
        spinner.setAdapter(adapter);
      }
    }
    catch (Exception e)
    {
      this.actionView.handler.post(new ErrorToastRunnable(this, e));
    }
  }
  
  public final void onNothingSelected(AdapterView parent) {}
}
