/*
 * Supplies the two pages of the credits pager: position 0 shows current credits and position 1
 * shows credit history. Fragments are created lazily in createFragment and cached in an array, the
 * same way the address book pager does. Tab titles come from an array passed in through setTitles,
 * which should be called before the pager shows its tabs.
 */
package com.mivirel.android.domiciliosbogota.ui.view.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.mivirel.android.domiciliosbogota.ui.view.common.DeliveryFragment;
import com.mivirel.android.domiciliosbogota.ui.view.credits.CurrentCreditsFragment;
import com.mivirel.android.domiciliosbogota.ui.view.credits.HistoricCreditsFragment;

public class PagerFragmentCreditsAdapter extends FragmentPagerAdapter{

  private DeliveryFragment[] fragments;
  private static int pageCount = 2;
  /**
   * Starts as two nulls, so both titles read null until setTitles replaces the array.
   */
  private String[] titles = new String[2];

  public PagerFragmentCreditsAdapter(FragmentManager fm) {
    super(fm);
    fragments = new DeliveryFragment[pageCount];
  }

  public void setTitles(String[] titles) {
    // Stores the caller's array as given; getPageTitle reads indexes 0 and 1 from it, so it needs
    // at least two entries.
    this.titles = titles;
  }

  @Override
  public int getCount() {
    return pageCount;
  }

  @Override
  public Fragment getItem(int position) {
    return createFragment(position);
  }

  private DeliveryFragment createFragment(int position) {
    // Position 0 or 1 gets a new fragment once, and the cached one is returned afterwards. Other
    // positions overflow the two-slot array.
    if (fragments[position] == null) {
      switch (position){
        case 0:
          fragments[position] = CurrentCreditsFragment.newInstance();
          break;
        case 1:
          fragments[position] = HistoricCreditsFragment.newInstance();
          break;
      }
    }
    return fragments[position];
  }

  @Override
  public CharSequence getPageTitle(int position) {
    switch (position) {
      case 0:
        return titles[0];
      case 1:
        return titles[1];
      // Positions beyond the two pages have no title.
      default:
        return null;
    }
  }
}
