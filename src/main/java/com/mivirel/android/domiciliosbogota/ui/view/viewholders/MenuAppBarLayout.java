package com.mivirel.android.domiciliosbogota.ui.view.viewholders;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.util.AttributeSet;

/**
 * App bar of the menu header that reports when it becomes fully expanded, fully collapsed or is
 * in between. The listener hears only changes of that state, not every offset.
 */
public class MenuAppBarLayout extends AppBarLayout implements AppBarLayout.OnOffsetChangedListener {

    //region Public Types
    public enum State {
        EXPANDED, COLLAPSED, IDLE
    }

    /**
     * Told each time the bar moves into another {@link State}.
     */
    public interface OnStateChangeListener {
        void onStateChange(State state);
    }
    //endregion

    private OnStateChangeListener onStateChangeListener;
    private State state;

    public MenuAppBarLayout(Context context) {
        super(context);
    }

    public MenuAppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        addOnOffsetChangedListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeOnOffsetChangedListener(this);
        super.onDetachedFromWindow();
    }

    /**
     * Replaces the listener; the next offset change reports the state again.
     */
    public void setOnStateChangeListener(OnStateChangeListener listener) {
        this.onStateChangeListener = listener;
        this.state = null;
    }

    public State getState() {
        return state;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        final State newState;
        if (verticalOffset == 0) {
            newState = State.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            newState = State.COLLAPSED;
        } else {
            newState = State.IDLE;
        }
        if (newState != state) {
            state = newState;
            if (onStateChangeListener != null) {
                onStateChangeListener.onStateChange(newState);
            }
        }
    }
}
