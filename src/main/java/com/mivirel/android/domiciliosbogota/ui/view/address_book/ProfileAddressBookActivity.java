/*
 * Shows the user's saved addresses in a RecyclerView and lets the user delete one after a
 * confirmation dialog. A ProfileAddressPresenter drives the screen by calling the
 * ProfileAddressListView methods here. Each of showAddressList, showError and onFilterChanged puts
 * a pair of views in the shared currentView and nextView fields, then starts the slide-out
 * animation. The activity listens to both animations and to both dialog buttons, so onAnimationEnd
 * chains the loading view's slide-out into the chosen view's slide-in. A delete goes to the
 * presenter first and then to the adapter.
 */
package com.mivirel.android.domiciliosbogota.ui.view.address_book;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.common.di.DiComponent;
import com.mivirel.android.domiciliosbogota.domain.address.AddressInteractor;
import com.mivirel.android.domiciliosbogota.domain.constants.Permission;
import com.mivirel.android.domiciliosbogota.domain.location.LocationInteractor;
import com.mivirel.android.domiciliosbogota.model.address.UserAddress;
import com.mivirel.android.domiciliosbogota.model.establishment.LocationComparator;
import com.mivirel.android.domiciliosbogota.ui.mvp.address.ProfileAddressListView;
import com.mivirel.android.domiciliosbogota.ui.mvp.address.ProfileAddressPresenter;
import com.mivirel.android.domiciliosbogota.ui.mvp.common.DeliveryPresenter;
import com.mivirel.android.domiciliosbogota.ui.utils.AnimationUtils;
import com.mivirel.android.domiciliosbogota.ui.view.adapters.ProfileAddressAdapter;
import com.mivirel.android.domiciliosbogota.ui.view.common.DeliveryActivity;
import com.google.firebase.perf.metrics.AppStartTrace;

import java.util.List;

public class ProfileAddressBookActivity extends DeliveryActivity
    implements DialogInterface.OnClickListener,
        Animation.AnimationListener,
        ProfileAddressListView {

  /**
   * Set by ProfileAddressBookActivity_MembersInjector and passed into every presenter that
   * getFragmentArguments builds.
   */
  AddressInteractor addressInteractor;
  LocationInteractor locationInteractor;

  /**
   * Returned from getScreenName; sectionName is returned from getTrackingEventName.
   */
  private final String screenName = "MyAddresses";
  private final String sectionName = "user_account";

  @BindView(R.id.toolbar_address_book)
  Toolbar mToolbarAddress;

  @BindView(R.id.address_list_recycler)
  RecyclerView mRecyclerView;

  @BindView(R.id.empty_list)
  View mEmptyList;

  @BindView(R.id.address_book_prg)
  View mLoadingViewListAddress;

  private ProfileAddressAdapter addressAdapter;

  /**
   * The view being hidden and the view being revealed. Every transition sets both before it starts
   * slideOutAnimation, and the animation callbacks read them later, so a transition started
   * mid-animation replaces the pair.
   */
  private View nextView;
  private View currentView;
  @BindView(R.id.container_list)
  RelativeLayout containerList;

  /**
   * Loaded in clearMessageInput. onAnimationEnd tells them apart by reference, so they must be the
   * same instances that have this activity as their listener.
   */
  private Animation slideInAnimation;
  private Animation slideOutAnimation;

  private RecyclerView.LayoutManager layoutManager;

  /**
   * Swaps the loading view for the empty-list view, which keeps whatever message and image it
   * already has.
   */
  @Override public void showAddressList() {
    currentView = mLoadingViewListAddress;
    nextView = mEmptyList;
    currentView.startAnimation(slideOutAnimation);
  }

  /**
   * Builds a new presenter on every call instead of returning a stored one.
   */
  @Override public DeliveryPresenter getPresenter() {
    return getFragmentArguments();
  }

  @Override public void showAddress(UserAddress address) {

  }

  /**
   * Despite its name, this only asks the user to confirm a delete. The message is the
   * delete_address_confirm format filled with the address name, and both buttons go to onClick in
   * this activity.
   */
  @Override public void updateAddress(int position, UserAddress address) {
    AlertDialog.Builder builder =
        new AlertDialog.Builder(this, R.style.Delivery_DialogStyle);
    builder.setMessage(String.format(getString(R.string.delete_address_confirm), address.getName()));

    String positive = getString(R.string.delete);
    String negative = getString(R.string.cancel);
    builder.setPositiveButton(positive, this);
    builder.setNegativeButton(negative, this);

    builder.show();
  }

  @Override public void hideLocatingProgress() {
    hideLoading();
  }

  @Override public void showPermissionRequest(Permission permission) {
    requestPermission(permission);
  }

  @Override public void hideList() {

  }

  /**
   * Turns the empty-list view into an error panel with a retry message and image, then runs the
   * same loading-to-empty transition as showAddressList.
   */
  @Override public void showError(String error) {
    currentView = mLoadingViewListAddress;
    nextView = mEmptyList;

    ((TextView)mEmptyList.findViewById(R.id.message_empty)).setText(getString(R.string.oops_retry));
    ((ImageView)mEmptyList.findViewById(R.id.image_empty)).setImageResource(R.drawable.ic_oops_154_dp);

    currentView.startAnimation(slideOutAnimation);

    // Tapping the error image calls start() on the current presenter again, the same call onCreate
    // makes.
    mEmptyList.findViewById(R.id.image_empty).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        ((ProfileAddressPresenter) getCurrentPresenter()).start();
      }
    });
  }

  @Override public Activity getHostActivity() {
    return null;
  }

  @Override public void onThirdItemClick() {

  }

  @Override public void showLoading() {
    super.showLoading();
  }

  /**
   * The home (Up) button closes the screen, but every item, home included, still goes on to the
   * superclass.
   */
  @Override public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home: {
        finish();
        break;
      }
    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * Sorts the addresses with LocationComparator only when the presenter has a current location;
   * otherwise they show in the order given. The list then gets a new adapter, and the loading view
   * is swapped for the list container.
   */
  @Override public void onFilterChanged(List<UserAddress> addresses) {

    if (((ProfileAddressPresenter) presenter).getCurrentLocation() != null) {
      LocationComparator.sortAddressLocations(addresses, ((ProfileAddressPresenter) presenter).getCurrentLocation());
    }

    // finishView reads the selection from this field, so a list must have arrived before a delete
    // is confirmed.
    addressAdapter = new ProfileAddressAdapter(addresses, this);
    mRecyclerView.setAdapter(addressAdapter);

    currentView = mLoadingViewListAddress;
    nextView = containerList;

    currentView.startAnimation(slideOutAnimation);
  }

  /**
   * The back-slide transition is set here, so it runs on every close, the home button included.
   */
  @Override public void finish() {
    super.finish();
    overridePendingTransition(R.anim.slide_back_in_right, R.anim.slide_back_out_right);
  }

  /**
   * Positive deletes the selected address and then dismisses the dialog; negative cancels it. Any
   * other button value is ignored.
   */
  @Override public void onClick(DialogInterface dialog, int which) {
    switch (which) {
      case DialogInterface.BUTTON_POSITIVE: {
        finishView();
        dialog.dismiss();
        break;
      }
      case DialogInterface.BUTTON_NEGATIVE: {
        dialog.cancel();
        break;
      }
    }
  }

  /**
   * The selected address is read and sent to the presenter before the adapter removes it from the
   * list.
   */
  private void finishView() {
    ((ProfileAddressPresenter) getCurrentPresenter()).removeAddress(addressAdapter.getSelected());
    addressAdapter.removeSelected();
  }

  /**
   * Despite its name, this loads the two transition animations and makes this activity the
   * listener for both; until it runs, both animation fields are null.
   */
  private void clearMessageInput() {
    slideInAnimation =
        AnimationUtils.loadAnimation(this, R.anim.slide_from_bottom_fade_in);
    slideOutAnimation =
        AnimationUtils.loadAnimation(this, R.anim.slide_out_fade_bottom);

    slideInAnimation.setAnimationListener(this);
    slideOutAnimation.setAnimationListener(this);
  }

  @Override public void onAnimationStart(Animation animation) {}

  // The slide-out hides the current view, then the next view slides in.
  @Override public void onAnimationEnd(Animation animation) {
    if (animation == slideOutAnimation) {
      showListView();
    } else if (animation == slideInAnimation) {
      closeDrawer();
    }
  }

  @Override public void onAnimationRepeat(Animation animation) {}

  /**
   * Runs when the slide-out ends. INVISIBLE hides the old view but keeps its layout space while
   * the next view slides in.
   */
  private void showListView() {
    currentView.setVisibility(View.INVISIBLE);
    nextView.startAnimation(slideInAnimation);
  }

  /**
   * Runs when the slide-in ends and leaves the revealed view visible.
   */
  private void closeDrawer() {
    nextView.setVisibility(View.VISIBLE);
  }

  /**
   * Despite its name, this creates a presenter from the injected interactors and the inherited
   * externalContentService, with this activity as its view.
   */
  public ProfileAddressPresenter getFragmentArguments() {
    return new ProfileAddressPresenter(addressInteractor,
        locationInteractor, externalContentService, this);
  }

  @Override protected void injectComponent(DiComponent diComponent) {
    diComponent.inject(this);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    AppStartTrace.setLauncherActivityOnCreateTime("com.mivirel.android.domiciliosbogota.ui.view.address_book.ProfileAddressBookActivity" );
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_address_book);

    // The layout manager is created here so that closeMenu can attach it to the RecyclerView along
    // with the toolbar setup.
    layoutManager = new LinearLayoutManager(this);
    closeMenu();
    ButterKnife.bind(this);

    ((ProfileAddressPresenter) getCurrentPresenter()).start();
    clearMessageInput();
  }

  private void closeMenu() {
    setSupportActionBar(mToolbarAddress);
    getSupportActionBar().setTitle(getString(R.string.profile_addresses));
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowHomeEnabled(true);
    mRecyclerView.setLayoutManager(layoutManager);
  }

  /**
   * Opens this screen with request code 4, so the caller's onActivityResult gets that code when
   * the screen closes.
   */
  public static void start(Activity activity) {
    Intent intent = new Intent(activity, ProfileAddressBookActivity.class);
    activity.startActivityForResult(intent, 4);
  }

  @Override protected String getScreenName() {
    return screenName;
  }

  @Override protected String getTrackingEventName() {
    return sectionName;
  }

  @Override protected void onResume() {
    AppStartTrace.setLauncherActivityOnResumeTime("com.mivirel.android.domiciliosbogota.ui.view.address_book.ProfileAddressBookActivity" );
    super.onResume();
  }

  @Override protected void onStart() {
    AppStartTrace.setLauncherActivityOnStartTime("com.mivirel.android.domiciliosbogota.ui.view.address_book.ProfileAddressBookActivity" );
    super.onStart();
  }
}
