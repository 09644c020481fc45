/*
 * Marks the history view's activity with result code 60235 when a result callback reports code 4.
 * Any other code is ignored.
 */
package unnamed;

import cn.zhui.client2910072.view.WeShopMessageHistroyListView;

public final class ActivityFinishListener implements ResultListener{
    private WeShopMessageHistroyListView view;
    
    public ActivityFinishListener(WeShopMessageHistroyListView view){
        this.view = view;
    }
    
    @Override
    public final void onResult(int resultCode) {
        if(resultCode==4)
        {
        	WeShopMessageHistroyListView.getActivity(this.view).setResult(60235);
        }
    }
}
