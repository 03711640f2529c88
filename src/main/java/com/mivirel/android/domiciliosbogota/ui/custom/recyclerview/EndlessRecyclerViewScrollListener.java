package com.mivirel.android.domiciliosbogota.ui.custom.recyclerview;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

/**
 * Endless rv view work
 */
public abstract class EndlessRecyclerViewScrollListener extends RecyclerView.OnScrollListener {

  // The minimum amount of items to have below your current scroll position before loading more.
  private int visibleThreshold = 4;
  // The current offset index of data you have loaded
  private int currentPage = 0;
  // The total number of items in the data set after the last load
  private int previousTotalItemCount = 0;
  // True if we are still waiting for the last set of data to load.
  private boolean loading = true;
  // Sets the starting page index
  private int startingPageIndex = 0;

  RecyclerView.LayoutManager layoutManager;

  /**
   * GridLayoutManager extends LinearLayoutManager, so a grid manager can be passed here too.
   */
  public EndlessRecyclerViewScrollListener(LinearLayoutManager layoutManager) {
    this.layoutManager = layoutManager;
  }

  /**
   * Returns the largest entry, or 0 for an empty array. Example: {3, 7, 5} gives 7.
   */
  public int getMaxValue(int[] array) {
    int max = 0;
    for (int i = 0; i < array.length; i++) {
      if (i == 0) {
        max = array[i];
      } else if (array[i] > max) {
        max = array[i];
      }
    }
    return max;
  }

  @Override
  public void onScrolled(RecyclerView view, int dx, int dy) {
    int totalItemCount = layoutManager.getItemCount();
    int lastVisibleItemPosition = 0;
    if (layoutManager instanceof StaggeredGridLayoutManager) {
      // A staggered grid reports one last-visible position per span, so the largest one is the
      // overall last visible item.
      int[] lastVisibleItemPositions = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);
      lastVisibleItemPosition = getMaxValue(lastVisibleItemPositions);
    } else if (layoutManager instanceof GridLayoutManager) {
      lastVisibleItemPosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
    } else if (layoutManager instanceof LinearLayoutManager) {
      lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
    }

    // A smaller count than after the last load means the data set was reset, so paging restarts at
    // startingPageIndex. With zero items, loading stays true until the first items arrive.
    if (totalItemCount < previousTotalItemCount) {
      this.currentPage = this.startingPageIndex;
      this.previousTotalItemCount = totalItemCount;
      if (totalItemCount == 0) {
        this.loading = true;
      }
    }

    // A larger count while loading means the pending page has arrived, and the new count becomes
    // the baseline.
    if (loading && (totalItemCount > previousTotalItemCount)) {
      loading = false;
      previousTotalItemCount = totalItemCount;
    }

    // Example: threshold 4, last visible position 17 and 20 items gives 21 > 20, so page 1 is
    // requested. Setting loading afterwards blocks repeat calls until the count grows.
    if (!loading && (lastVisibleItemPosition + visibleThreshold) > totalItemCount) {
      currentPage++;
      onLoadMore(currentPage, totalItemCount, view);
      loading = true;
    }
  }

  public abstract void onLoadMore(int page, int totalItemCount, RecyclerView view);
}
