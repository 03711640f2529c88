package com.mivirel.android.domiciliosbogota.ui.view.adapters;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pager over the address book pages the caller supplies (saved-address list, new-address search).
 * Each page's key object is the view itself.
 */
public class PagerAddressBookAdapter extends PagerAdapter {

  List<View> pages;

  public PagerAddressBookAdapter(List<View> pages) {
    this.pages = pages;
  }

  @Override
  public int getCount() {
    return pages.size();
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    return view == object;
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    View view = pages.get(position);
    container.addView(view);
    return view;
  }

  @Override
  public void destroyItem(ViewGroup collection, int position, Object view) {
    collection.removeView((View) view);
  }
}
