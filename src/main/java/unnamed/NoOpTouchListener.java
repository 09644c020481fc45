/*
 * Touch listener that never consumes events: it returns false so the view's normal handling goes
 * on. The constructor argument is ignored.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2910072.view.CListGridView;

//览内容列表视图的表格的响应触摸事件类
public final class NoOpTouchListener
 implements View.OnTouchListener
{
  public NoOpTouchListener(Object view)
  {
  }

  public final boolean onTouch(View v, MotionEvent event)
  {
    return false;
  }
}
