/*
 * Keeps a character counter beside a text input and limits the input to 140 characters. On each
 * change, the counter shows the current length followed by a suffix string. Text longer than 140
 * characters is cut back to its first 140 and the counter turns red. Otherwise the counter takes
 * the normal counter color.
 */
package unnamed;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import cn.zhui.client2910072.view.ActionView;

public final class CharCountTextWatcher
  implements TextWatcher
{
  private ActionView actionView;
  private ActionInputView holder;
  
  public CharCountTextWatcher(ActionView actionView, ActionInputView holder)
  {
    this.actionView = actionView;
    this.holder = holder;
  }
  
  public final void afterTextChanged(Editable editable)
  {
    if (this.holder.input.getText().length() > 140) {
      this.holder.input.getText().subSequence(0, 140);
    }
  }
  
  public final void beforeTextChanged(CharSequence text, int start, int count, int after) {}
  
  public final void onTextChanged(CharSequence text, int start, int before, int count)
  {
    // The count is read before any truncation, so here it reflects the text as typed.
    this.holder.title.setText(this.holder.input.getText().length() + this.actionView.getResources().getString(R.string.char_count_suffix));
    if (this.holder.input.getText().length() > 140)
    {
      this.holder.input.setText(this.holder.input.getText().subSequence(0, 140));
      this.holder.title.setTextColor(Color.RED);
      return;
    }
    this.holder.title.setTextColor(this.actionView.getResources().getColor(R.color.counter_normal));
  }
}
