package com.mivirel.android.domiciliosbogota.ui.custom.hztal_scroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

/**
 * Scrolling starts disabled. While disabled, this view neither starts nor intercepts a scroll
 * gesture.
 */
public class LockableHztalScroll extends HorizontalScrollView {
  private boolean scrollingEnabled = false;

  public LockableHztalScroll(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setScrollingEnabled(boolean enabled) {
    this.scrollingEnabled = enabled;
  }

  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    // Only ACTION_DOWN is gated. Returning false on it makes the view decline the gesture, so its
    // later events never reach this view.
    switch (ev.getAction()) {
      case MotionEvent.ACTION_DOWN:
        // if we can scroll pass the event to the superclass
        return scrollingEnabled && super.onTouchEvent(ev);
      default:
        return super.onTouchEvent(ev);
    }
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    // Don't do anything with intercepted touch events if
    // we are not scrolling
    return scrollingEnabled && super.onInterceptTouchEvent(ev);
  }
}
