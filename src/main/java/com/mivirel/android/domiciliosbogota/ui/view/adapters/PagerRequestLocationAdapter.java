/*
 * Shows a fixed set of already-built views as pages of a ViewPager. Pages are added to the
 * container when the pager asks for them and removed when it releases them.
 */
package com.mivirel.android.domiciliosbogota.ui.view.adapters;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class PagerRequestLocationAdapter extends PagerAdapter {

  private int pageCount;
  List<View> pages;

  public PagerRequestLocationAdapter(List<View> pages) {
    // The count is fixed at 3, not taken from the list, so the list must hold at least three views
    // or instantiateItem throws.
    pageCount = 3;
    this.pages = pages;
  }

  @Override
  public int getCount() {
    return pageCount;
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    // Each page's key object is the view itself, so identity comparison is enough.
    return view == object;
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    View view = pages.get(position);
    // Adds the view to the container; destroyItem removes it, which lets the same view be added
    // again when the page returns.
    container.addView(view);
    return view;
  }

  @Override
  public void destroyItem(ViewGroup collection, int position, Object view) {
    collection.removeView((View) view);
  }
}
