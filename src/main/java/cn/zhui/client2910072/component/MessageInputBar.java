package cn.zhui.client2910072.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.zhui.client2910072.R;

/**
 * The chat's input bar: the text being written and its send button (message_input_send).
 */
public class MessageInputBar extends LinearLayout {
    public MessageInputBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The text field comes from the inflated layout, so this works only once the children exist.
     */
    public String getMessage() {
        return ((EditText) findViewById(R.id.message_input_text)).getText().toString();
    }

    /**
     * Like getMessage, this needs the inflated child.
     */
    public void setMessage(String message) {
        ((EditText) findViewById(R.id.message_input_text)).setText(message);
    }
}
