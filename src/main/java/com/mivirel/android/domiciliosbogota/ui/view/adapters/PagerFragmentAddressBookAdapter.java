/*
 * Supplies the two pages of the address book pager: position 0 shows the address list and position
 * 1 shows the new-address form. Each fragment is created on first request through createFragment
 * and kept in an array, so later getItem calls return the same instance. getFragments exposes that
 * array, whose slots stay null until the pager has asked for them.
 */
package com.mivirel.android.domiciliosbogota.ui.view.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.mivirel.android.domiciliosbogota.ui.view.address_book.home.ListAddressHomeFragment;
import com.mivirel.android.domiciliosbogota.ui.view.address_book.home.NewAddressHomeFragment;
import com.mivirel.android.domiciliosbogota.ui.view.common.DeliveryFragment;

public class PagerFragmentAddressBookAdapter extends FragmentPagerAdapter {

  private DeliveryFragment [] fragments;
  /**
   * Fixed page count; it also sizes the fragment cache, so any position outside 0 and 1 makes
   * createFragment throw ArrayIndexOutOfBoundsException.
   */
  private static int pageCount = 2;

  public DeliveryFragment[] getFragments() {
    return fragments;
  }

  public PagerFragmentAddressBookAdapter(FragmentManager fm) {
    super(fm);
    fragments = new DeliveryFragment[pageCount];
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
    // Creates the fragment only the first time a position is asked for; later calls reuse the
    // cached one.
    if (fragments[position] == null) {
      switch (position){
        case 0:
          fragments[position] = ListAddressHomeFragment.newInstance();
          break;
        case 1:
          fragments[position] = NewAddressHomeFragment.newInstance();
          break;
      }
    }
    return fragments[position];
  }

}
