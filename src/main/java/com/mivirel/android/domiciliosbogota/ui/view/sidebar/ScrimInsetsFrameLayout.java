/*
 * A FrameLayout that records the system-window insets it receives and paints a scrim drawable over
 * the four inset strips around its content. The drawable is read from the ScrimInsetsView
 * styleable at construction. fitSystemWindows stores a copy of the insets, enables drawing only
 * when a drawable exists, schedules a redraw and forwards the insets to an optional callback. draw
 * then fills the top, bottom, left and right bands, and paints no scrim until insets have arrived.
 */
package com.mivirel.android.domiciliosbogota.ui.view.sidebar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.mivirel.android.domiciliosbogota.R;

public class ScrimInsetsFrameLayout extends FrameLayout {

  /**
   * Receives the same Rect that was passed to fitSystemWindows, not the stored copy.
   */
  interface OnInsetsCallback {
    void onInsetsChanged(Rect insets);
  }

  private Drawable scrimDrawable;

  /**
   * Reused for every band, so draw allocates no Rect per frame.
   */
  private Rect scrimBounds;

  private Rect insets;

  private OnInsetsCallback insetsCallback;

  public ScrimInsetsFrameLayout(Context context) {
    super(context);

    scrimBounds = new Rect();
    initAttributes(context, null, 0);
  }

  public ScrimInsetsFrameLayout(Context context, AttributeSet attrs) {
    super(context, attrs);

    scrimBounds = new Rect();
    initAttributes(context, attrs, 0);
  }

  public ScrimInsetsFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    scrimBounds = new Rect();
    initAttributes(context, attrs, defStyleAttr);
  }

  private void initAttributes(Context context, AttributeSet attrs, int defStyle) {

    TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ScrimInsetsView,
            defStyle, 0);

    if (array != null) {
      scrimDrawable = array.getDrawable(0);

      array.recycle();

      // Drawing starts off; fitSystemWindows turns it on once insets exist and a drawable was
      // found.
      setWillNotDraw(true);
    }
  }

  @Override
  protected boolean fitSystemWindows(Rect insets) {

    // Copied so that later changes to the caller's Rect do not alter what draw uses.
    this.insets = new Rect(insets);

    setWillNotDraw(scrimDrawable == null);
    ViewCompat.postInvalidateOnAnimation(this);

    if (insetsCallback != null) {
      insetsCallback.onInsetsChanged(insets);
    }

    // Returning true consumes the insets, so child views do not receive them.
    return true;
  }

  @Override
  public void draw(Canvas canvas) {
    super.draw(canvas);
    int width = getWidth();
    int height = getHeight();
    if (insets != null && scrimDrawable != null) {
      int saveCount = canvas.save();

      // Shifts by the scroll offset so the bands stay fixed to the visible area when the layout is
      // scrolled.
      canvas.translate(getScrollX(), getScrollY());

      scrimBounds.set(0, 0, width, insets.top);
      scrimDrawable.setBounds(scrimBounds);
      scrimDrawable.draw(canvas);

      scrimBounds.set(0, height - insets.bottom, width, height);
      scrimDrawable.setBounds(scrimBounds);
      scrimDrawable.draw(canvas);

      // The side bands run from insets.top to height - insets.bottom so they do not repaint the
      // corners. For example, width 1080, height 1920, top 72 and bottom 144 give bands 0..72 and
      // 1776..1920, and zero left and right insets give zero-width side bands.
      scrimBounds.set(0, insets.top, insets.left, height - insets.bottom);
      scrimDrawable.setBounds(scrimBounds);
      scrimDrawable.draw(canvas);

      scrimBounds.set(width - insets.right, insets.top, width, height - insets.bottom);
      scrimDrawable.setBounds(scrimBounds);
      scrimDrawable.draw(canvas);

      canvas.restoreToCount(saveCount);
    }
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    if (scrimDrawable != null) {
      // The callback lets the drawable invalidate this view; it is cleared on detach so the
      // drawable keeps no reference to a detached view.
      scrimDrawable.setCallback(this);
    }
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    if (scrimDrawable != null) {
      scrimDrawable.setCallback(null);
    }
  }

  public void setOnInsetsCallback(OnInsetsCallback insetsCallback) {
    this.insetsCallback = insetsCallback;
  }
}
