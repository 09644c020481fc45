/*
 * Item click listener for the main activity that opens the ActionGroup at the clicked position of
 * the state's item list. Clicks coming from the nav list, and positions past the list's end, are
 * ignored.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2910072.main;

public final class ItemClickListener implements AdapterView.OnItemClickListener {
    private main activity;

    public ItemClickListener(main activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        if (parent != main.getNavList(activity)) {
            if (main.getState(activity).items.size() > position) {
                // A group with two or more items opens its first item with an InnerItem menu over
                // the whole group. A single item opens with no menu, and an empty group does
                // nothing.
                if (((ActionGroup) main.getState(activity).items.get(position)).items.size() > 1) {
                    InnerItem menu = new InnerItem(true,(ActionGroup) main.getState(activity).items.get(position),null);
                    ActionHelper.open(activity, (ActionItem) ((ActionGroup) main.getState(activity).items.get(position)).items.get(0), menu);
                } else if (((ActionGroup) main.getState(activity).items.get(position)).items.size() == 1) {
                    ActionHelper.open(activity, (ActionItem) ((ActionGroup) main.getState(activity).items.get(position)).items.get(0), null);
                }
            }
        }
    }
}
