package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2910072.R;

/**
 * The chosen file of a form: its picture, its name and the button that clears it.
 */
public final class PreviewHolder {
    public LinearLayout container;
    public ImageView image;
    public TextView name;
    public Button clear;

    public PreviewHolder(Context ctx) {
        container = new LinearLayout(ctx);
        image = new ImageView(ctx);
        // 48 dp becomes pixels for this screen; at density 2.0 the square picture is 96 px.
        int size = DensityUtil.dipToPx(ctx, 48);
        container.addView(image, new LinearLayout.LayoutParams(size, size));
        name = new TextView(ctx);
        // Name and button take their default sizes and follow the picture, in LinearLayout's
        // default horizontal order.
        container.addView(name);
        clear = new Button(ctx);
        clear.setText(R.string.form_clear);
        container.addView(clear);
    }
}
