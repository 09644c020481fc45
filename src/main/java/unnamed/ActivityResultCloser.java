/*
 * On any finish callback, sets result code 60235 on the history view's activity.
 * LastListActivityResultListener answers that code by reloading its list.
 */
package unnamed;

import cn.zhui.client2910072.view.WeShopMessageHistroyListView;

public final class ActivityResultCloser implements FinishListener{
    private WeShopMessageHistroyListView view;
    
    public ActivityResultCloser(WeShopMessageHistroyListView view){
        this.view = view;
    }
    
    @Override
    public final void onFinish() {
        WeShopMessageHistroyListView.getActivity(this.view).setResult(60235);
    }
}
