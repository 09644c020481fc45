/*
 * Hands a saved Bundle to CListMapView.getMapView() so the map restores its state; the constructor
 * stores nothing.
 */
package unnamed;

import android.os.Bundle;

import cn.zhui.client2910072.view.CListMapView;

/**
 * 恢复 {@link CListMapView} 中地图的状态。
 *
 */
public class CListMapRestoreHelper {

	public CListMapRestoreHelper(CListMapView listMap) {
		
	}
	
	public void restoreState(Bundle bundle) {
		CListMapView.getMapView().onRestoreInstanceState(bundle);
	}
}
