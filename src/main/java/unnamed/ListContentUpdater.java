/*
 * Merges a freshly loaded page into a CListFullView on the UI thread. It hides the loading view,
 * then either clears both item lists on reset or strips the trailing placeholder row from each. It
 * then appends the result's articles or, if there are none, its content items. For later pages it
 * refreshes the existing adapter, and for page 1 it installs a new one. It finishes by signalling
 * load completion and clearing the refreshing flag.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2910072.view.CListFullView;

import java.util.ArrayList;

public final class ListContentUpdater
  implements Runnable
{
  public ListContentUpdater(CListFullView listView)
  {
    this.listView = listView;
  }
  
  private CListFullView listView;

  public final void run()
  {
    CListFullView.getLoadingView(listView).setVisibility(View.GONE);
    if (CListFullView.isReset(listView))
    {
      CListFullView.getItems(listView).clear();
      CListFullView.getItemsB(listView).clear();
    } else
    {
      // A LoadingItem at the end of the article list and a TextItem at the end of the content list
      // are placeholder rows. Removing them before appending keeps them from landing in the middle
      // of the list.
      if ((CListFullView.getItems(listView).size() > 0) && 
        (CListFullView.getItems(listView).get(CListFullView.getItems(listView).size() - 1) instanceof LoadingItem))
      {
        CListFullView.getItems(listView).remove(CListFullView.getItems(listView).size() - 1);
        // When there is only one page, the adapter is pointed at the trimmed list and refreshed
        // right after the removal.
        if (CListFullView.getPageCount(listView) == 1)
        {
        MicroblogListAdapter adapter = (MicroblogListAdapter)CListFullView.getListView(listView).getAdapter();
        adapter.items = CListFullView.getItems(listView);
        adapter.notifyDataSetChanged();
        }
      }
      if ((CListFullView.getItemsB(listView).size() > 0) && 
        (CListFullView.getItemsB(listView).get(CListFullView.getItemsB(listView).size() - 1) instanceof TextItem))
      {
        CListFullView.getItemsB(listView).remove(CListFullView.getItemsB(listView).size() - 1);
        if (CListFullView.getPageCount(listView) == 1)
        {
        TextListAdapter textListAdapter = (TextListAdapter)CListFullView.getListView(listView).getAdapter();
        textListAdapter.items = CListFullView.getItemsB(listView);
        textListAdapter.notifyDataSetChanged();
        }
      }
    }
    // Articles take precedence: content items are used only when the result has no articles, so a
    // result carrying both shows only the articles.
    if (CListFullView.getResult(listView).articles.size() > 0)
    {
      for (ArticleItem article : (ArrayList<ArticleItem>) CListFullView.getResult(listView).articles) {
        CListFullView.getItems(listView).add(article);
      }
      // For pages after the first, the current adapter's list is swapped and refreshed. Page 1
      // instead gets a new adapter over the accumulated list.
      if (CListFullView.getPage(listView) > 1) try
      {
        MicroblogListAdapter adapter = (MicroblogListAdapter)CListFullView.getListView(listView).getAdapter();
        adapter.items = CListFullView.getItems(listView);
        adapter.notifyDataSetChanged();
      } catch (Exception e)
      {
        // a failed adapter update is ignored
      } else
        CListFullView.getListView(listView).setAdapter(new MicroblogListAdapter(listView, CListFullView.getActivity(listView), CListFullView.getAdapterSource(listView), CListFullView.getItems(listView)));
    } else
    {
      if (CListFullView.getResult(listView).items.size() > 0)
      {
        for (ContentItem contentItem : (ArrayList<ContentItem>) CListFullView.getResult(listView).items) {
          CListFullView.getItemsB(listView).add(contentItem);
        }
        if (CListFullView.getPage(listView) > 1) try
        {
          TextListAdapter adapter = (TextListAdapter)CListFullView.getListView(listView).getAdapter();
          adapter.items = CListFullView.getItemsB(listView);
          adapter.notifyDataSetChanged();
        } catch (Exception e)
        {
          // a failed adapter update is ignored
        } else
          CListFullView.getListView(listView).setAdapter(new TextListAdapter(listView, CListFullView.getActivity(listView), CListFullView.getAdapterSource(listView), CListFullView.getItemsB(listView)));
      }
    }
    CListFullView.notifyLoadDone(listView);
    CListFullView.setRefreshing(listView, false);
  }
}
