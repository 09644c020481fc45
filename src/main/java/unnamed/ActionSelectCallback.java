/*
 * Callback that has the action view's activity execute the form item's URL, with null as the
 * second argument, when called; an item whose URL is null does nothing.
 */
package unnamed;

import cn.zhui.client2910072.view.ActionView;

public final class ActionSelectCallback implements Callback {
    private ActionView view;
    private ApiFormList item;

    public ActionSelectCallback(ActionView view, ApiFormList apiFormList) {
        this.view = view;
        this.item = apiFormList;
    }

    @Override
    public final void call() {
        if (item.url != null) {
            ActionView.getActivity(view).execute(item.url, null);
        }
    }
}
