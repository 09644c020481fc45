/*
 * One pair-list row: a left item and a right item that the pair adapter allows to be null.
 */
package unnamed;

import cn.zhui.client2910072.view.WeShopPersonalCenterView;

public final class PersonalCenterPairItem {
	public PersonalCenterItem left;
	public PersonalCenterItem right;
	public PersonalCenterPairItem(WeShopPersonalCenterView view) {
	}
}
