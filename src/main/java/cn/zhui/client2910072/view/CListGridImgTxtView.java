package cn.zhui.client2910072.view;

import android.content.Context;

import java.util.ArrayList;

import unnamed.GridImageAdapter;
import unnamed.ActionTextListAdapter;

/**
 * The grid with images and text: the grid's paging, loading and errors, with its own cells and
 * text list.
 */
public class CListGridImgTxtView extends CListGridView {
    public CListGridImgTxtView(Context context) {
        super(context);
    }

    @Override
    public void initActionList(ArrayList actions) {
        actionItems = actions;
        textAdapter = new ActionTextListAdapter(this, actionItems);
        textList.setAdapter(textAdapter);
    }

    /** As the grid's ListDataUpdater, for this view's content images. */
    @Override
    protected void showLoaded() {
        // A refresh drops the old images first, so the grid holds only the new request's pages.
        if (isRefresh(this)) {
            getImageItems(this).clear();
        }
        // Images already shown mean the text adapter exists and can be updated in place; an empty
        // list (first page or refresh) builds a new one.
        if (getImageItems(this).size() > 0) {
            updateActionList(this, getPageData(this).actionItems);
        } else {
            initActionList(getPageData(this).actionItems);
        }
        getImageItems(this).addAll(getPageData(this).items);
        // Page 1 gets a new adapter; later pages only notify the one already set, which must be a
        // GridImageAdapter.
        if (getPageIndex(this) <= 1) {
            getGridView(this).setAdapter(new GridImageAdapter(this, host));
        } else {
            ((GridImageAdapter) getGridView(this).getAdapter()).notifyDataSetChanged();
        }
        setLoading(this, false);
        host.onDataLoaded(getPageData(this));
        getProgressDialog(this).dismiss();
    }
}
