/*
 * Keeps a comma-separated list of checked values in the action view's parameter list, with one
 * ActionParams entry per item key. Each checkbox carries a SpinnerOption in its tag. Checking
 * appends that option's value plus a trailing comma to the entry for the item's key, creating the
 * entry when there is none; unchecking takes the value back out.
 */
package unnamed;

import android.widget.CompoundButton;

import cn.zhui.client2910072.view.ActionView;

public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    private ActionView actionView;
    private ActionEntry item;

    public CheckChangeListener(ActionView actionView, ActionEntry item) {
        this.actionView = actionView;
        this.item = item;
    }

    @Override
    public final void onCheckedChanged(CompoundButton cb, boolean b) {
        // The tag must be a SpinnerOption, or this cast throws.
        SpinnerOption tagflg = (SpinnerOption) cb.getTag();
        if (b) {
            // The first check of a key adds its entry; later checks add to that entry.
            if (ActionView.getParamList(actionView) != null && ActionView.getParamList(actionView).size() > 0) {
                boolean listed = false;
                for (int i = 0; i < ActionView.getParamList(actionView).size(); i++) {
                    if (((ActionParams) ActionView.getParamList(actionView).get(i)).key.equals(item.key))
                    {
                        listed = true;
                        // Whole values are compared, so value "a" is not found inside "ab,".
                        if (("," + ((ActionParams) ActionView.getParamList(actionView).get(i)).value).indexOf("," + tagflg.value + ",") < 0)
                        {
                            ActionParams param = (ActionParams) ActionView.getParamList(actionView).get(i);
                            // For example, entry value "a," with option "b" checked becomes
                            // "a,b,"; checking "b" again leaves it unchanged.
                            param.value += tagflg.value + ",";
                        }
                    }
                }
                if (!listed) {
                    ActionView.getParamList(actionView).add(new ActionParams(actionView, item.key, tagflg.value + ","));
                }
            } else {
                // An empty list has no entry to match, so the first value starts a new entry, e.g.
                // "b,".
                ActionView.getParamList(actionView).add(new ActionParams(actionView, item.key, tagflg.value + ","));
            }
        } else {
            for (int i = 0; i < ActionView.getParamList(actionView).size(); i++) {
                if (((ActionParams) ActionView.getParamList(actionView).get(i)).key.equals(item.key))
                {
                    if (((ActionParams) ActionView.getParamList(actionView).get(i)).value.indexOf(tagflg.value) >= 0) {
                        ActionParams param = (ActionParams) ActionView.getParamList(actionView).get(i);
                        // Removes the whole value only, leaving a longer value that ends with it.
                        param.value = ("," + param.value).replace("," + tagflg.value + ",", ",").substring(1);
                    }
                }
            }
        }

    }
}
