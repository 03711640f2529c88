/*
 * Changes the sticky header layout manager so that jumps and smooth scrolls both put the target
 * item at the top of the list. scrollToPosition becomes scrollToPositionWithOffset with offset 0.
 * smoothScrollToPosition runs a LinearSmoothScroller that snaps to the start and takes its scroll
 * direction from this manager.
 */
package com.mivirel.android.domiciliosbogota.ui.view.establishments.menu.extras;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;

import com.brandongogetap.stickyheaders.StickyLayoutManager;
import com.brandongogetap.stickyheaders.exposed.StickyHeaderHandler;

public final class StickyHeaderLayoutManager extends StickyLayoutManager {

  public StickyHeaderLayoutManager(final Context context, final StickyHeaderHandler handler) {
    super(context, handler);
  }

  @Override
  public void scrollToPosition(final int position) {
    // A plain scrollToPosition only scrolls far enough to make the item visible. Offset 0 lines
    // its top up with the top of the list.
    super.scrollToPositionWithOffset(position, 0);
  }

  @Override
  public void smoothScrollToPosition(final RecyclerView recyclerView, final RecyclerView.State state, final int position) {
    final RecyclerView.SmoothScroller smoothScroller = new TopSnappedSmoothScroller(recyclerView.getContext());
    smoothScroller.setTargetPosition(position);
    startSmoothScroll(smoothScroller);
  }

  private class TopSnappedSmoothScroller extends LinearSmoothScroller {
    public TopSnappedSmoothScroller(final Context context) {
      super(context);
    }

    @Override
    public PointF computeScrollVectorForPosition(final int targetPosition) {
      return StickyHeaderLayoutManager.this.computeScrollVectorForPosition(targetPosition);
    }

    @Override
    protected int getVerticalSnapPreference() {
      // SNAP_TO_START aligns the target's top with the list's top instead of stopping once it is
      // partly visible.
      return LinearSmoothScroller.SNAP_TO_START;
    }
  }
}
