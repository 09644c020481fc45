package unnamed;

import cn.zhui.client2910072.view.WeShopCommentListView;

/**
 * The comment list that a thumb-up's closing tasks work on.
 */
final class CommentListContext {
    /**
     * Starts null until whoever creates the context sets it.
     */
    WeShopCommentListView view;
}
