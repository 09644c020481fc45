/*
 * Pauses the shared map returned by CListMapView.getMapView(); the constructor argument is not
 * kept.
 */
package unnamed;

import cn.zhui.client2910072.view.CListMapView;

/**
 * 暂停 {@link CListMapView} 中的地图。
 *
 */
public class CListMapPauseHelper {
	public CListMapPauseHelper(CListMapView listMap) {}
	
	public void pauseMap() {
		CListMapView.getMapView().onPause();
	}
}
