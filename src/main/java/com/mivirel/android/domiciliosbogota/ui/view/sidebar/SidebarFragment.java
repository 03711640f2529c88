/*
 * A navigation-drawer fragment that lists menu options under a user header and turns taps into
 * actions sent to its host activity. A SidebarPresenter, built from the three injected
 * interactors, is started in onStart and in refreshPresenter and calls back through the
 * SidebarView methods here. showOptions installs the adapter, showUser and showLoading switch the
 * header between signed-in and guest looks, and hideLoading and openSidebar add or remove a
 * footer. Taps close the drawer and then map the option's UserPermission to an ACTION_SIDEBAR
 * value for the activity, so the host must implement SidebarInterface, and must be a HomeActivity
 * for the promotions option.
 */
package com.mivirel.android.domiciliosbogota.ui.view.sidebar;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.common.di.DiComponent;
import com.mivirel.android.domiciliosbogota.common.utils.ImageUtils;
import com.mivirel.android.domiciliosbogota.common.utils.Log;
import com.mivirel.android.domiciliosbogota.domain.common.CommonSetUpInteractor;
import com.mivirel.android.domiciliosbogota.domain.session.SessionInteractor;
import com.mivirel.android.domiciliosbogota.domain.sidebar.SidebarInteractor;
import com.mivirel.android.domiciliosbogota.model.sidebar.SidebarOption;
import com.mivirel.android.domiciliosbogota.model.user.User;
import com.mivirel.android.domiciliosbogota.model.user.permissions.UserPermission;
import com.mivirel.android.domiciliosbogota.tracking.TrackingValues;
import com.mivirel.android.domiciliosbogota.ui.mvp.common.AbstractDeliveryPresenter;
import com.mivirel.android.domiciliosbogota.ui.mvp.common.DeliveryPresenter;
import com.mivirel.android.domiciliosbogota.ui.mvp.sidebar.SidebarPresenter;
import com.mivirel.android.domiciliosbogota.ui.mvp.sidebar.SidebarView;
import com.mivirel.android.domiciliosbogota.ui.utils.ViewUtils;
import com.mivirel.android.domiciliosbogota.ui.view.adapters.SidebarAdapter;
import com.mivirel.android.domiciliosbogota.ui.view.common.DeliveryFragment;
import com.mivirel.android.domiciliosbogota.ui.view.home.HomeActivity;
import com.github.siyamed.shapeimageview.CircularImageView;

import java.util.List;

public class SidebarFragment extends DeliveryFragment
  implements AdapterView.OnItemClickListener, SidebarView {

  private static final String TAG = SidebarFragment.class.getSimpleName();

  @BindView(R.id.options_lv)
  ListView mOptionsLv;

  /**
   * Filled by the dependency component in initComponent; package access lets the injector assign
   * these fields directly.
   */
  SidebarInteractor sidebarInteractor;
  SessionInteractor sessionInteractor;
  CommonSetUpInteractor commonSetUpInteractor;

  private SidebarAdapter sidebarAdapter;
  private View headerView;
  private CircularImageView userAvatarIv;
  private ImageView bannerIv;
  private TextView userNameTv;
  private TextView subtitleTv;
  private ImageView logoSidebarImg;
  private RelativeLayout headerUserInfoContainer;
  /**
   * Set by showUser and cleared by showLoading; it decides whether a header tap opens the profile.
   */
  private boolean loggedIn;
  private View footerView;
  private TextView creditsTv;

  @Override
  public AbstractDeliveryPresenter createPresenter() {
    // Each call builds a new presenter from the current interactor fields, so injection must
    // already have run.
    return createSidebarPresenter();
  }

  @Override
  public DeliveryPresenter getPresenter() {
    return createSidebarPresenter();
  }

  public static SidebarFragment newInstance() {
    SidebarFragment fragment = new SidebarFragment();
    Bundle args = new Bundle();
    fragment.setArguments(args);

    return fragment;
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.layout_sidebar, container, false);
    ButterKnife.bind(view);
    return view;
  }

  /**
   * start runs on every onStart, so the presenter reloads its data each time the fragment is
   * started.
   */
  @Override
  public void onStart() {
    super.onStart();
    ((SidebarPresenter) getCurrentPresenter()).start();
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // The header is added here in onViewCreated, which runs before onStart starts the presenter,
    // so it becomes list row 0 ahead of any adapter.
    bindHeaderViews(getActivity().getLayoutInflater().inflate(
      R.layout.header_navigation_drawer_user_info, mOptionsLv, false));

    // The footer is only inflated here; hideLoading attaches it and openSidebar detaches it.
    footerView = getActivity().getLayoutInflater().inflate(
      R.layout.footer_navigation_drawer_required_gps, mOptionsLv, false);
  }

  /**
   * Attaches the header as the list's first row and caches its child views for the show methods.
   */
  private void bindHeaderViews(View view) {
    headerView = view;
    mOptionsLv.addHeaderView(headerView);

    bannerIv = (ImageView) headerView.findViewById(R.id.banner_iv);
    userNameTv = (TextView) headerView.findViewById(R.id.user_name_tv);
    subtitleTv = (TextView) headerView.findViewById(R.id.subtitle_tv);
    userAvatarIv = (CircularImageView) headerView.findViewById(R.id.user_avatar_iv);
    logoSidebarImg = (ImageView) headerView.findViewById(R.id.logo_sidebar_img);
    headerUserInfoContainer = (RelativeLayout) headerView.findViewById(
      R.id.header_user_info_container);
    creditsTv = (TextView) headerView.findViewById(R.id.credits_tv);
  }

  public SidebarPresenter createSidebarPresenter() {
    return new SidebarPresenter(this, sidebarInteractor, sessionInteractor, commonSetUpInteractor);
  }

  @Override protected void initComponent(@NonNull DiComponent appComponent) {
    appComponent.inject(this);
  }

  @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    Log.debug(TAG, "Sidebar position selected: " + position);
    ((SidebarInterface)getActivity()).closeDrawer();
    // position 0 is the header view, options start right after it
    if (position != 0) {
      // Adapter positions are list positions minus the one header row; for example, tapping list
      // row 3 reads adapter item 2.
      UserPermission userPermission = ((SidebarOption) sidebarAdapter.getItem(position - 1)).getUserPermission();
      launchPermission(userPermission);
    } else {
      // A header tap does nothing for a guest.
      if (loggedIn) {
        launchProfile();
      }
    }
  }

  @Override
  public void showOptions(List<SidebarOption> options, int pendingOrders, boolean isLocationManual) {
    // The adapter's last flag is the inverse of isLocationManual, so a manually set location
    // passes false.
    sidebarAdapter = new SidebarAdapter(getActivity(), options, pendingOrders, !isLocationManual);
    mOptionsLv.setAdapter(sidebarAdapter);
    // The options list is rebuilt from scratch on each call, and the click listener is set again
    // with every new adapter.
    mOptionsLv.setOnItemClickListener(this);

    // Forces the list width to the drawer_width dimension, converted to whole pixels by truncating
    // the resource value.
    mOptionsLv.getLayoutParams().width = (int) getResources().getDimension(R.dimen.drawer_width);
  }

  @Override public void showUser(User user) {
    loggedIn = true;

    userNameTv.setVisibility(View.VISIBLE);
    userNameTv.setText(user.getName());
    subtitleTv.setVisibility(View.VISIBLE);
    // The orders string is formatted with the user's order count as its argument.
    subtitleTv.setText(getString(R.string.orders, user.getOrders()));
    userAvatarIv.setVisibility(View.VISIBLE);
    ImageUtils.loadImage(userAvatarIv, user.getImageProfileUrl(), R.drawable.ic_account_circle_guest, null);
    bannerIv.setImageDrawable(ViewUtils.getDrawableCompat(getContext(), R.drawable.pattern));
    bannerIv.setBackgroundColor(ViewUtils.getColorCompat(getContext(), R.color.green_primary));
    logoSidebarImg.setVisibility(View.GONE);
    headerUserInfoContainer.setBackgroundColor(getResources().getColor(R.color.color_bkg_header_sidebar_register));
  }

  @Override public void showLoading() {
    // Shows the guest header: the avatar is INVISIBLE so it keeps its space, the name and subtitle
    // are GONE, the logo is shown and the credits are hidden.
    loggedIn = false;

    userNameTv.setVisibility(View.GONE);
    subtitleTv.setVisibility(View.GONE);
    userAvatarIv.setVisibility(View.INVISIBLE);
    bannerIv.setImageDrawable(ViewUtils.getDrawableCompat(getContext(), R.drawable.pattern));
    bannerIv.setBackgroundColor(
      ViewUtils.getColorCompat(getContext(), R.color.color_bkg_header_sidebar_guest));
    logoSidebarImg.setVisibility(View.VISIBLE);
    creditsTv.setVisibility(View.INVISIBLE);
  }

  @Override public void hideLoading() {

    // The count check stops the footer being added twice when this repeats; passing false for
    // isSelectable makes the footer row ignore clicks.
    if (mOptionsLv.getFooterViewsCount() == 0) {
      mOptionsLv.addFooterView(footerView, null, false);
    }
  }

  @Override public void openSidebar() {

    // Removes the footer that hideLoading added, and only when one is present, so repeated calls
    // do nothing.
    if (mOptionsLv.getFooterViewsCount() > 0) {
      mOptionsLv.removeFooterView(footerView);
    }
  }

  @Override public void showHeaderTitle(String credits) {
    // Joins the credits_user string and the value with a space; for example, prefix P and credits
    // 5000 give "P 5000".
    creditsTv.setText(getString(R.string.credits_user) + " " + credits);
    creditsTv.setVisibility(View.VISIBLE);
  }

  @Override
  public void closeSidebar() {
    creditsTv.setVisibility(View.GONE);
    // Reads the presenter field inherited from the parent; for a guest, the CREDITS option is
    // removed from the list.
    if (!((SidebarPresenter) this.presenter).isLoggedIn()) {
      refreshCredits();
    }
  }

  /**
   * Needs showOptions to have run first, because sidebarAdapter is only created there.
   */
  public void refreshCredits() {
    sidebarAdapter.removeOption(UserPermission.CREDITS.getId());
    sidebarAdapter.notifyDataSetChanged();
  }

  private void launchPermission(UserPermission permission) {
    // Both help cases send the same LAUNCH_HELP action, and the default branch ignores any other
    // permission.
    switch (permission) {
      case DELIVERY_STATE:
        launchDeliveryState();
        break;
      case MY_ORDERS:
        launchOrders();
        break;
      case RESTAURANTS:
        launchEstablishments();
        break;
      case CHANGE_ADDRESS:
        launchChangeAddress();
        break;
      case MY_FAVORITES:
        launchFavorites();
        break;
      case PROMOS:
        // Promotions first records, through the host's tracking service, that the promo list was
        // loaded from the sidebar, and then launches.
        loadPromoList();
        launchPromotions();
        break;
      case NOTIFICATIONS:
        launchNotifications();
        break;
      case HELP_GUEST:
        launchHelp();
        break;
      case HELP_REGISTERED:
        launchHelp();
        break;
      case LOG_IN:
        launchLogin();
        break;
      case CREDITS:
        launchCredits();
        break;
      default:
        break;
    }
  }

  private void launchCredits() {
    ((SidebarInterface) getActivity()).launchAction(SidebarInterface.ACTION_SIDEBAR.LAUNCH_CREDITS);
  }

  /**
   * Casts the host to HomeActivity, so this path needs that specific activity.
   */
  private void loadPromoList() {
    ((HomeActivity) getActivity()).getGtmTrackingService()
        .trackPromoListLoadMethod(TrackingValues.PromoListLoadMethod.SIDE_BAR, (HomeActivity) getActivity());
  }

  private void launchDeliveryState() {
    ((SidebarInterface) getActivity()).launchAction(SidebarInterface.ACTION_SIDEBAR.LAUNCH_DELIVERY_STATE);
  }

  private void launchProfile() {
    ((SidebarInterface) getActivity()).launchAction(SidebarInterface.ACTION_SIDEBAR.LAUNCH_PROFILE);
  }

  private void launchNotifications() {
    ((SidebarInterface) getActivity()).launchAction(SidebarInterface.ACTION_SIDEBAR.LAUNCH_NOTIFICATIONS);
  }

  private void launchOrders() {
    ((SidebarInterface) getActivity()).launchAction(SidebarInterface.ACTION_SIDEBAR.LAUNCH_ORDERS);
  }

  private void launchFavorites() {
    ((SidebarInterface) getActivity()).launchAction(SidebarInterface.ACTION_SIDEBAR.LAUNCH_FAVORITES);
  }

  private void launchHelp() {
    ((SidebarInterface) getActivity()).launchAction(SidebarInterface.ACTION_SIDEBAR.LAUNCH_HELP);
  }

  private void launchEstablishments() {
    ((SidebarInterface) getActivity()).launchAction(SidebarInterface.ACTION_SIDEBAR.LAUNCH_ESTABLISHMENTS);
  }

  private void launchPromotions() {
    ((SidebarInterface) getActivity()).launchAction(SidebarInterface.ACTION_SIDEBAR.LAUNCH_PROMOTIONS);
  }

  private void launchChangeAddress() {
    ((SidebarInterface) getActivity()).launchAction(SidebarInterface.ACTION_SIDEBAR.LAUNCH_CHANGE_ADDRESS);
  }

  private void launchLogin() {
    ((SidebarInterface) getActivity()).launchAction(SidebarInterface.ACTION_SIDEBAR.LAUNCH_LOGIN);
  }

  public void refreshPresenter() {
    // Restarts the presenter only when one already exists; before that, nothing happens.
    if (getCurrentPresenter() != null) {
      ((SidebarPresenter) getCurrentPresenter()).start();
    }
  }
}
