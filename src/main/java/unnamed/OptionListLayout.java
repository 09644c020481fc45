/*
 * Root view of the option list screen. It inflates the list layout into itself, hands the ListView
 * to the activity with one-pixel dividers, and then calls initOptions.
 */
package unnamed;

import android.content.Context;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.zhui.client2910072.OptionListActivity;
import cn.zhui.client2910072.R;

public final class OptionListLayout extends RelativeLayout {
    public OptionListLayout(OptionListActivity activity2, Context context) {
        super(context);
        inflate(context, R.layout.mstyle_optionlist, this);
        activity2.optionList = (ListView) findViewById(R.id.optionlist);
        activity2.optionList.setDividerHeight(1);
        
        // This runs after optionList is assigned, so the list is already in place when the options
        // are set up.
        OptionListActivity.initOptions(activity2);
    }
}
