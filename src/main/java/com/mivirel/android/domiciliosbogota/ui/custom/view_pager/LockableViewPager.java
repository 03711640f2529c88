/*
 * Restricts ViewPager swiping by direction. onTouchEvent and onInterceptTouchEvent both ask
 * isSwipeAllowed, and return false without passing the event on when it refuses. ALL and NONE
 * decide without looking at the event. LEFT and RIGHT compare each move's x with downX, which
 * ACTION_DOWN records and each allowed move advances. setAllowedSwipeDirection can change the mode
 * at any time.
 */
package com.mivirel.android.domiciliosbogota.ui.custom.view_pager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;


public class LockableViewPager extends ViewPager {
  private SwipeDirection allowedSwipeDirection = SwipeDirection.ALL;
  private float downX;

  public LockableViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    return this.isSwipeAllowed(ev) ? super.onTouchEvent(ev) : false;
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    return this.isSwipeAllowed(ev) ? super.onInterceptTouchEvent(ev) : false;
  }

  /**
   * With RIGHT, a down at x=100 then a move to 120 gives +20 and is refused, while a move to 90
   * gives -10, is allowed and moves downX to 90. LEFT mirrors this. In LEFT or RIGHT mode, actions
   * other than down and move are allowed.
   */
  private boolean isSwipeAllowed(MotionEvent event) {
    if (this.allowedSwipeDirection == SwipeDirection.ALL) return true;

    if (this.allowedSwipeDirection == SwipeDirection.NONE) return false;

    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      downX = event.getX();
      return true;
    }

    if (event.getAction() == MotionEvent.ACTION_MOVE) {
      try {
        float currentX = event.getX();

        if (allowedSwipeDirection == SwipeDirection.RIGHT
            && currentX - downX > 0) {
          return false;
        }

        if (allowedSwipeDirection == SwipeDirection.RIGHT
            && currentX - downX <= 0) {
          downX = event.getX();
          return true;
        }

        if (allowedSwipeDirection == SwipeDirection.LEFT
            && currentX - downX < 0) {
          return false;
        }

        if (allowedSwipeDirection == SwipeDirection.LEFT
            && currentX - downX >= 0) {
          downX = event.getX();
          return true;
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    return true;
  }

  public void setAllowedSwipeDirection(SwipeDirection direction) {
    this.allowedSwipeDirection = direction;
  }
}
