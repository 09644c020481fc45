/*
 * Holds one string key and its value as public fields, set by the constructor.
 */
package unnamed;

import cn.zhui.client2910072.view.ActionView;

public final class ActionParams {
	public String key;
	public String value;
	
	public ActionParams(ActionView actionView, String k, String v) {
		key = k;
		value = v;
	}
}
