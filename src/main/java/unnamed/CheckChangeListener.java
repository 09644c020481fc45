package unnamed;

import android.widget.CompoundButton;

import cn.zhui.client2910072.view.ActionView;

/**
 * Keeps a comma-terminated list of checked values per field key, e.g. "a,b,".
 */
public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    private ActionView actionView;
    private ActionEntry item;

    public CheckChangeListener(ActionView actionView, ActionEntry item) {
        this.actionView = actionView;
        this.item = item;
    }

    @Override
    public final void onCheckedChanged(CompoundButton cb, boolean b) {
        SpinnerOption tagflg = (SpinnerOption) cb.getTag();
        if (b) {
            // With an empty list, the first check adds a new entry. With a non-empty list that has
            // no entry for this key, nothing is added.
            if (ActionView.getParamList(actionView) != null && ActionView.getParamList(actionView).size() > 0) {
                for (int i = 0; i < ActionView.getParamList(actionView).size(); i++) {
                    if (((ActionParams) ActionView.getParamList(actionView).get(i)).key.equals(item.key))
                    {
                        // This is a substring test, so value "a" counts as present inside "ab,".
                        if (((ActionParams) ActionView.getParamList(actionView).get(i)).value.indexOf(tagflg.value) < 0)
                        {
                            ActionParams param = (ActionParams) ActionView.getParamList(actionView).get(i);
                            param.value += tagflg.value + ",";
                        }
                    }
                }
            } else {
                ActionView.getParamList(actionView).add(new ActionParams(actionView, item.key, tagflg.value + ","));
            }
        } else {
            for (int i = 0; i < ActionView.getParamList(actionView).size(); i++) {
                if (((ActionParams) ActionView.getParamList(actionView).get(i)).key.equals(item.key))
                {
                    if (((ActionParams) ActionView.getParamList(actionView).get(i)).value.indexOf(tagflg.value) >= 0) {
                        ActionParams param = (ActionParams) ActionView.getParamList(actionView).get(i);
                        // Removes "value," wherever it occurs, which can also cut the end of a
                        // longer value.
                        param.value = param.value.replace(tagflg.value + ",", "");
                    }
                }
            }
        }

    }
}
