/*
 * Address list view for a landing screen that also receives deep-link extras as a Bundle, a
 * version response, a location-updated signal, the user's name and a country with a city name.
 */
package com.mivirel.android.domiciliosbogota.ui.mvp.address;

import android.os.Bundle;

import com.mivirel.android.domiciliosbogota.model.common.VersionResponse;
import com.mivirel.android.domiciliosbogota.ui.mvp.address_book.AddressListView;

public interface DeepLinkLandingView extends AddressListView {
  void showDeepLink(Bundle bundle);

  void showVersion(VersionResponse response);

  void showLocationUpdated();

  void showUserName(String name);

  void showCountry(int flagResId, String cityName);
}
