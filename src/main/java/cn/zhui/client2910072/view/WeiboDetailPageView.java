/*
 * Shows one microblog post from an HtmlPageInfo and lets helper classes fill and page its views.
 * The method a stores the page, builds the loading dialog and both loaders, then renderHtml parses
 * the description on the calling thread and posts a WeiboDetailUpdater to fill the views. The
 * reposts and comments list keeps its next-page request and page numbers here; loadMore runs the
 * shared ListLoadRunnable on a new thread, and handleFailure clears the loading state and offers
 * the failed result's actions. setListViewHeightBasedOnChildren sizes a list placed inside the
 * page's scroll, and fillTextSegments builds clickable linked text.
 */
package cn.zhui.client2910072.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2910072.BaseActivity;
import cn.zhui.client2910072.R;
import unnamed.ActionItem;
import unnamed.WeiboCommentAdapter;
import unnamed.ContentResult;
import unnamed.DetailContent;
import unnamed.DetailDialogClickListener;
import unnamed.HtmlLoadRunnable;
import unnamed.HtmlPageInfo;
import unnamed.LinkClickableSpan;
import unnamed.ListLoadRunnable;
import unnamed.LoadingDialog;
import unnamed.NetUtil;
import unnamed.RelativeListResult;
import unnamed.TextSegment;
import unnamed.WeiboDetailUpdater;

/**
 * A microblog post: its author, text with links, a photo or the post it quotes, counts, and the
 * tabs of its reposts and comments, each paged by a "more" row.
 */
public class WeiboDetailPageView extends LinearLayout {
    private BaseActivity activity;
    private ActionItem actionItem;
    private HtmlPageInfo detailResult;
    private RelativeListResult listResult;
    private boolean loading;
    /**
     * Bound to the looper of the thread that builds the view, normally the UI thread, which is
     * where the detail updater runs.
     */
    private Handler handler = new Handler();
    private LoadingDialog loadingDialog;
    /**
     * Both loaders are built once in a; loadMore hands the same ListLoadRunnable to each new
     * thread.
     */
    private HtmlLoadRunnable htmlLoader;
    private ListLoadRunnable loadRunnable;
    /**
     * One adapter per list, set and read through setAdapterOne, setAdapterTwo and their getters.
     */
    private WeiboCommentAdapter adapterOne;
    private WeiboCommentAdapter adapterTwo;
    /**
     * Starts at 1; setTabMode takes a byte, widened to int.
     */
    private int tabMode = 1;
    /**
     * Request for the next page of the current list, stored by fillSegments.
     */
    private String listRequest;
    /**
     * Both page numbers start at 2 and change only through setRepostPage and setCommentPage.
     */
    private int repostPage = 2;
    private int commentPage = 2;

    public WeiboDetailPageView(Context context) {
        super(context);
        // With attachToRoot true the layout's children are added straight into this view.
        LayoutInflater.from(context).inflate(R.layout.weibo_detail, this, true);
    }

    /** Shows page, the detail page of actionItem. */
    public void a(BaseActivity activity, ActionItem actionItem, HtmlPageInfo page) {
        this.activity = activity;
        this.actionItem = actionItem;
        this.detailResult = page;
        loadingDialog = LoadingDialog.create(activity);
        htmlLoader = new HtmlLoadRunnable(this);
        loadRunnable = new ListLoadRunnable(this);
        renderHtml(this, activity, page.html);
    }

    /** Reads html (the post's description) and shows it on the UI thread. */
    public static void renderHtml(WeiboDetailPageView view, BaseActivity activity, String html) {
        try {
            // Only the view update is posted; the parsing itself runs on the calling thread.
            view.handler.post(new WeiboDetailUpdater(view, DetailContent.parse(html), activity));
        } catch (Exception e) {
            // When parsing throws, nothing is posted, so the views keep what they showed, and the
            // exception text is logged under the tag WeiboDetail.
            NetUtil.logWarn("WeiboDetail", String.valueOf(e));
        }
    }

    /** Offers a failed status's actions and a reload unless hidden. */
    public void handleFailure(BaseActivity activity, ContentResult status) {
        // The loading state is cleared and the dialog closed before the choice dialog opens.
        loading = false;
        loadingDialog.dismiss();
        ArrayList names = new ArrayList();
        // Action titles come first, in the result's order, and the retry entry, when present,
        // comes last.
        for (int i = 0; i < status.actionItems.size(); i++) {
            names.add(((ActionItem) status.actionItems.get(i)).title);
        }
        if (!status.hideReload) {
            names.add(activity.getString(R.string.retry));
        }
        // Example: 2 actions with hideReload false give 3 items, the retry at index 2.
        CharSequence[] items = (CharSequence[]) names.toArray(new CharSequence[0]);
        // The listener gets the same items array, so it can map the tapped index back to an action
        // or the retry.
        new AlertDialog.Builder(activity).setTitle(status.message)
                .setItems(items, new DetailDialogClickListener(this, status, activity, items)).show();
    }

    /** Sizes list to show all its rows inside the page's scroll. */
    public void setListViewHeightBasedOnChildren(ListView list) {
        ListAdapter adapter = list.getAdapter();
        if (adapter == null) {
            // A list with no adapter keeps its current height.
            return;
        }
        int height = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            // Passing a null convertView builds a fresh row each time, so nothing is reused during
            // measuring.
            View row = adapter.getView(i, null, list);
            // A spec of 0 is UNSPECIFIED, so each row measures at its natural height.
            row.measure(0, 0);
            height += row.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = list.getLayoutParams();
        // Example: 3 rows of 50 px and a 1 px divider give 150 + 1 × 2 = 152 px.
        params.height = height + list.getDividerHeight() * (adapter.getCount() - 1);
        list.setLayoutParams(params);
    }

    /** Shows segments in view, each linked segment running its action. */
    public static void fillTextSegments(WeiboDetailPageView view, ArrayList segments, TextView target) {
        SpannableStringBuilder text = new SpannableStringBuilder();
        for (int i = 0; i < segments.size(); i++) {
            TextSegment segment = (TextSegment) segments.get(i);
            // The span's start is taken before the append, so it covers exactly this segment's
            // text.
            int start = text.length();
            text.append(segment.text);
            if (segment.action != null) {
                // EXCLUSIVE_EXCLUSIVE keeps the link from growing over text placed next to it.
                text.setSpan(new LinkClickableSpan(view, segment.action), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        target.setText(text);
        // A ClickableSpan only gets taps when the TextView uses LinkMovementMethod.
        target.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /** Keeps the request of the next page of the list the tab shows. */
    public static void fillSegments(WeiboDetailPageView view, String nextPage) {
        // Only stores the request; no load starts here.
        view.listRequest = nextPage;
    }

    /** Loads the next page of the list the tab shows. */
    public static void loadMore(WeiboDetailPageView view, BaseActivity activity) {
        // The dialog is shown before the thread starts.
        view.loadingDialog.show();
        // Each call starts a new thread on the same runnable, so its work reads the view's current
        // listRequest and page numbers.
        new Thread(view.loadRunnable).start();
    }

    private static TextView text(WeiboDetailPageView view, int id) { return (TextView) view.findViewById(id); }

    public static BaseActivity getActivity(WeiboDetailPageView view) { return view.activity; }
    public static ActionItem getActionItem(WeiboDetailPageView view) { return view.actionItem; }
    public static HtmlPageInfo getDetailResult(WeiboDetailPageView view) { return view.detailResult; }
    public static void setDetailResult(WeiboDetailPageView view, HtmlPageInfo r) { view.detailResult = r; }
    public static RelativeListResult getListResult(WeiboDetailPageView view) { return view.listResult; }
    public static void setListResult(WeiboDetailPageView view, RelativeListResult r) { view.listResult = r; }
    public static boolean isLoading(WeiboDetailPageView view) { return view.loading; }
    public static void setLoading(WeiboDetailPageView view, boolean loading) { view.loading = loading; }
    public static Handler getHandler(WeiboDetailPageView view) { return view.handler; }
    public static LoadingDialog getLoadingDialog(WeiboDetailPageView view) { return view.loadingDialog; }
    public static HtmlLoadRunnable getHtmlLoader(WeiboDetailPageView view) { return view.htmlLoader; }
    public static ListLoadRunnable getLoadRunnable(WeiboDetailPageView view) { return view.loadRunnable; }
    public static WeiboCommentAdapter getAdapterOne(WeiboDetailPageView view) { return view.adapterOne; }
    public static void setAdapterOne(WeiboDetailPageView view, WeiboCommentAdapter a) { view.adapterOne = a; }
    public static WeiboCommentAdapter getAdapterTwo(WeiboDetailPageView view) { return view.adapterTwo; }
    public static void setAdapterTwo(WeiboDetailPageView view, WeiboCommentAdapter a) { view.adapterTwo = a; }
    public static int getTabMode(WeiboDetailPageView view) { return view.tabMode; }
    public static void setTabMode(WeiboDetailPageView view, byte mode) { view.tabMode = mode; }
    public static String getListRequest(WeiboDetailPageView view) { return view.listRequest; }
    public static int getRepostParam(WeiboDetailPageView view) { return view.repostPage; }
    public static void setRepostPage(WeiboDetailPageView view, int page) { view.repostPage = page; }
    public static int getCommentParam(WeiboDetailPageView view) { return view.commentPage; }
    public static void setCommentPage(WeiboDetailPageView view, int page) { view.commentPage = page; }
    public static ImageView getAvatarView(WeiboDetailPageView view) { return (ImageView) view.findViewById(R.id.wb_avatar); }
    public static TextView getNameView(WeiboDetailPageView view) { return text(view, R.id.wb_name); }
    /**
     * Returns the wb_text view, the post's text.
     */
    public static TextView getPhotoContainer(WeiboDetailPageView view) { return text(view, R.id.wb_text); }
    public static ImageView getPhotoView(WeiboDetailPageView view) { return (ImageView) view.findViewById(R.id.wb_photo); }
    /**
     * Returns the wb_quoted block; the text views below return the quoted post's name, text,
     * repost and comment count views.
     */
    public static View getPlaceholderView(WeiboDetailPageView view) { return view.findViewById(R.id.wb_quoted); }
    public static TextView getLinkView(WeiboDetailPageView view) { return text(view, R.id.wb_quoted_name); }
    public static TextView getTagContainer(WeiboDetailPageView view) { return text(view, R.id.wb_quoted_text); }
    public static ImageView getSecondPhotoView(WeiboDetailPageView view) { return (ImageView) view.findViewById(R.id.wb_quoted_photo); }
    public static TextView getFollowCountView(WeiboDetailPageView view) { return text(view, R.id.wb_quoted_reposts); }
    public static TextView getFansCountView(WeiboDetailPageView view) { return text(view, R.id.wb_quoted_comments); }
    public static TextView getDescriptionView(WeiboDetailPageView view) { return text(view, R.id.wb_description); }
    public static TextView getRepostTab(WeiboDetailPageView view) { return text(view, R.id.wb_repost_tab); }
    public static TextView getCommentTab(WeiboDetailPageView view) { return text(view, R.id.wb_comment_tab); }
    public static ListView getListView(WeiboDetailPageView view) { return (ListView) view.findViewById(R.id.wb_list); }
    public static View getFavoriteView(WeiboDetailPageView view) { return view.findViewById(R.id.wb_favorite); }
    public static View getReplyView(WeiboDetailPageView view) { return view.findViewById(R.id.wb_reply); }
    public static View getShareView(WeiboDetailPageView view) { return view.findViewById(R.id.wb_share); }
}
