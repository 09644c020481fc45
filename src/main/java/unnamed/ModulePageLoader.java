/*
 * Applies the loaded page data's module background and renders the module page on the main
 * activity. When rendering succeeds, it swaps the loading views for the home views. A background
 * colour of 0 leaves the current background, and a null or empty background URL starts no image
 * task.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2910072.main;

public final class ModulePageLoader
  implements Runnable
{
  public ModulePageLoader(main activity)
  {
    this.activity = activity;
  }
  
  private main activity;
  
  public final void run()
  {
    if (main.getPageData(activity).moduleInfo.bgColor != 0) {
      main.getContentView(activity).setBackgroundColor(main.getPageData(activity).moduleInfo.bgColor);
    }
    if ((main.getPageData(activity).moduleInfo.bgUrl != null) &&
      (!main.getPageData(activity).moduleInfo.bgUrl.equals(""))) {
      new BackgroundImageLoadTask(activity, main.getContentView(activity), main.getPageData(activity).moduleInfo.bgUrl).execute();
    }
    NetUtil.logDebug("addModulePage          1");
    // When renderModulePage returns false, the loading views and the loading state are left
    // unchanged.
    if (main.getRenderer(activity).renderModulePage(main.getPageData(activity).moduleInfo, null))
    {
      main.getContentView(activity).setVisibility(View.VISIBLE);
      activity.findViewById(R.id.loading_progress).setVisibility(View.GONE);
      activity.findViewById(R.id.loading_text).setVisibility(View.GONE);
      activity.findViewById(R.id.home_title).setVisibility(View.VISIBLE);
      activity.findViewById(R.id.home_grid).setVisibility(View.VISIBLE);
      main.setPageLoaded(true);
      main.setLoading(activity, false);
    }
  }
}
