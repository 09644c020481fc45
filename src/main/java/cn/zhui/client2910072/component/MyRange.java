/*
 * Builds its three child views in code and keeps count in step with the text field. The buttons
 * only write new text, and the text watcher parses that text, stores it and tells the listener.
 * setCount goes through the same text path, so every change reaches the listener the same way.
 */
package cn.zhui.client2910072.component;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import unnamed.OnCountChangeListener;

/**
 * A count picker: minus, the count (which can be typed), plus; the buttons keep it within 1..max.
 */
public class MyRange extends LinearLayout {
    /**
     * Starts at 1 and is changed only by the text watcher.
     */
    private int count = 1;
    /**
     * No limit until setMax is called; only the plus button checks it.
     */
    private int max = Integer.MAX_VALUE;
    private OnCountChangeListener listener;
    private EditText countEdit;

    public MyRange(Context context) {
        this(context, null);
    }

    public MyRange(Context context, AttributeSet attrs) {
        super(context, attrs);
        Button minus = new Button(context);
        minus.setText("-");
        countEdit = new EditText(context);
        countEdit.setInputType(android.text.InputType.TYPE_CLASS_NUMBER);
        Button plus = new Button(context);
        plus.setText("+");
        addView(minus);
        addView(countEdit);
        addView(plus);
        countEdit.setText(String.valueOf(count));
        minus.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // Writes the text rather than count, so the watcher updates count and notifies the
                // listener in one place.
                if (count > 1) {
                    countEdit.setText(String.valueOf(count - 1));
                }
            }
        });
        plus.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                if (count < max) {
                    countEdit.setText(String.valueOf(count + 1));
                }
            }
        });
        countEdit.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int n, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int n) {
            }

            public void afterTextChanged(Editable s) {
                // Empty text keeps the last count, and a limit of eight digits keeps the parse
                // within an int, 99999999 being the largest accepted value.
                if (s.length() > 0 && s.length() < 9) {
                    count = Integer.parseInt(s.toString());
                    if (listener != null) {
                        listener.onCountChanged(count);
                    }
                }
            }
        });
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        // Takes effect through the text watcher, so the listener hears of it too; a value of nine
        // or more digits is shown but leaves count as it was.
        countEdit.setText(String.valueOf(count));
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setOnChange(OnCountChangeListener listener) {
        this.listener = listener;
    }
}
