/*
 * Holds the views of one person detail row, so they can be filled without looking them up again.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The views of one row of a person detail page.
 */
final class PersonDetailViewHolder {
    ImageView image;
    TextView title;
    TextView subtitle;
    ImageView picture;
    RelativeLayout infoLayout;
    TextView infoName;
    TextView infoTitle;
    ImageView infoImage;
    TextView content;
    TextView infoLine1;
    TextView infoLine2;

    /**
     * Both arguments are ignored, and every field stays null until the caller assigns it.
     */
    PersonDetailViewHolder(PersonDetailAdapter adapter, byte unused) {
    }
}
