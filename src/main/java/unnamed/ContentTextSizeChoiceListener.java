package unnamed;

import android.content.DialogInterface;

/**
 * A text size picked: stored in the "htmlshow" preferences and the page shown in it.
 */
public final class ContentTextSizeChoiceListener implements DialogInterface.OnClickListener {
    private final ContentTextSizeMenuListener listener;

    public ContentTextSizeChoiceListener(ContentTextSizeMenuListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // which indexes these three styles: 0 gives Small, 1 Medium and 2 Large, so the dialog
        // must list them in this order, and a fourth item would overflow the array.
        int[] sizes = {android.R.style.TextAppearance_Small, android.R.style.TextAppearance_Medium,
                android.R.style.TextAppearance_Large};
        // commit stores the style id before the page is drawn again below.
        listener.view.p.edit().putInt("txtSize", sizes[which]).commit();
        listener.view.dialog.dismiss();
        // Running ContentLoadDataRunnable again shows the page with the new size.
        new ContentLoadDataRunnable(listener.view).run();
    }
}
