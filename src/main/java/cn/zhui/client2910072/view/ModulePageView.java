/*
 * Builds a vertical module page in code: a title TextView followed by one Button per action item,
 * each opening its item through ActionHelper when clicked.
 */
package cn.zhui.client2910072.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2910072.BaseActivity;
import unnamed.ActionHelper;
import unnamed.ActionItem;
import unnamed.ModulePage;

/**
 * A module page: its title and one button for each of its actions, on its background.
 */
public class ModulePageView extends LinearLayout {
    public ModulePageView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public ModulePageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** Shows page in the host activity. */
    public void bind(BaseActivity activity, ActionItem actionItem, ModulePage page) {
        // The activity is not used and the render result is dropped.
        renderModulePage(page, actionItem);
    }

    /** Shows page's title and actions; false when there is no page. */
    public boolean renderModulePage(ModulePage page, ActionItem actionItem) {
        // A null page leaves the current children and visibility unchanged.
        if (page == null) {
            return false;
        }
        // Old children are removed so a second render replaces the page instead of adding to it.
        removeAllViews();
        // A colour of 0 is treated as unset and leaves the background as it was.
        if (page.bgColor != 0) {
            setBackgroundColor(page.bgColor);
        }
        TextView title = new TextView(getContext());
        title.setText(page.title);
        addView(title);
        for (int i = 0; i < page.items.size(); i++) {
            // Held in a final local so each click listener opens its own item, not the loop's last
            // one.
            final ActionItem item = (ActionItem) page.items.get(i);
            Button button = new Button(getContext());
            button.setText(item.title);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActionHelper.open(getContext(), item, null);
                }
            });
            addView(button);
        }
        setVisibility(VISIBLE);
        return true;
    }
}
