/*
 * Shows the home screen's super categories as tabs over a view pager and forwards user and
 * lifecycle events to a SuperCategoriesPresenter built from injected interactors. onViewCreated
 * starts the presenter, which calls back showSuperCategories to build the pager. That callback
 * sets dataLoaded, applies any pending deep link and clears it; after that, each resume does the
 * same. The host must implement ViewLoaderCallback and is also cast to DeliveryActivity and
 * HomeActivity, so a host lacking any of these fails in onAttach or at the first cast.
 */
package com.mivirel.android.domiciliosbogota.ui.view.establishments;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.clients.abtest.AbTestProvider;
import com.mivirel.android.domiciliosbogota.common.di.DiComponent;
import com.mivirel.android.domiciliosbogota.domain.establishments.EstablishmentsInteractor;
import com.mivirel.android.domiciliosbogota.domain.location.LocationInteractor;
import com.mivirel.android.domiciliosbogota.domain.promos.PromosInteractor;
import com.mivirel.android.domiciliosbogota.model.supercategories.SuperCategory;
import com.mivirel.android.domiciliosbogota.ui.mvp.establishments.SuperCategoriesPresenter;
import com.mivirel.android.domiciliosbogota.ui.mvp.establishments.SuperCategoriesView;
import com.mivirel.android.domiciliosbogota.ui.view.adapters.SuperCategoriesAdapter;
import com.mivirel.android.domiciliosbogota.ui.view.address_book.ChangeAddressBookActivity;
import com.mivirel.android.domiciliosbogota.ui.view.common.DeliveryActivity;
import com.mivirel.android.domiciliosbogota.ui.view.common.DeliveryFragment;
import com.mivirel.android.domiciliosbogota.ui.view.common.ViewLoaderCallback;
import com.mivirel.android.domiciliosbogota.ui.view.establishments.templates.BaseTemplateFragment;
import com.mivirel.android.domiciliosbogota.ui.view.establishments.templates.MenuTemplateFragment;
import com.mivirel.android.domiciliosbogota.ui.view.home.HomeActivity;
import com.mivirel.android.domiciliosbogota.ui.view.location.RequestLocationActivity;

import java.util.List;

public class SuperCategoriesFragment extends DeliveryFragment
    implements ViewPager.OnPageChangeListener, SuperCategoriesView {

  /**
   * Null until showSuperCategories runs, and replaced with a new adapter each time it runs.
   */
  private SuperCategoriesAdapter pagerAdapter;

  @BindView(R.id.super_categ_appbar) AppBarLayout mAppbar;
  @BindView(R.id.super_categories_tabs) TabLayout mSuperCategoriesTabs;
  @BindView(R.id.super_categories_pager) ViewPager mSuperCategoriesPager;
  @BindView(R.id.super_categories_toolbar) Toolbar mToolbar;
  @BindView(R.id.toolbar_content) View mToolbarContent;

  /**
   * Gates the deep-link handling in onResume so a link is applied only once tabs exist; before
   * that point, showSuperCategories applies it itself.
   */
  private boolean dataLoaded = false;

  /**
   * Package-private so the members injector can assign them before createPresenter reads them.
   */
  Resources resources;
  EstablishmentsInteractor establishmentsInteractor;
  LocationInteractor locationInteractor;
  PromosInteractor promosInteractor;
  AbTestProvider abTestProvider;

  @Override public SuperCategoriesPresenter createPresenter() {
    // The fragment passes itself as the presenter's view, which is how the presenter reaches
    // showSuperCategories and the other callbacks below.
    return new SuperCategoriesPresenter(establishmentsInteractor, locationInteractor, promosInteractor, resources, abTestProvider, SuperCategoriesFragment.this);
  }

  public static SuperCategoriesFragment newInstance() {
    return new SuperCategoriesFragment();
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // loaderCallback is non-null here because onAttach throws when it cannot set one.
    loaderCallback.onToolbarLoaded(mToolbar);
    ((DeliveryActivity) getActivity())
        .getSupportActionBar()
        .setDisplayShowTitleEnabled(false);

    // The toolbar and scroll fade are set up before the presenter starts, since callbacks such as
    // selectTab write into the toolbar.
    fadeViewOnScroll(mAppbar, mToolbar);

    ((SuperCategoriesPresenter) getPresenter()).start();
    setupHomeNavigation();
    hideKeyboard();

    ((DeliveryActivity) getActivity()).getGtmTrackingService().trackAbTestResult(
        ((SuperCategoriesPresenter) presenter).getAbTestResponse(),
        (DeliveryActivity) getActivity());

  }

  @Override public void onResume() {
    ((DeliveryActivity) getActivity()).needsRefresh = true;
    super.onResume();

    // Consumes a deep link that arrived while the fragment was paused; clearing it right
    // afterwards keeps the same link from reselecting a tab on the next resume.
    if(dataLoaded) {
      ((SuperCategoriesPresenter) getPresenter()).selectTabFromDeepLink(((DeliveryActivity) getActivity()).getDeepLinkService().getDeepLinkData());
      ((DeliveryActivity) getActivity()).getDeepLinkService().setDeepLinkData(null);
    }
  }

  /**
   * Casts to HomeActivity, so this works only under that host; the title, subtitle and screen
   * event are sent every time the view is created.
   */
  private void setupHomeNavigation() {
    ((HomeActivity) getActivity()).setScreenTitle("Home");
    ((HomeActivity) getActivity()).setScreenSubtitle("home");
    ((HomeActivity) getActivity()).sendGtmScreen();
  }

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_super_categories, container, false);
  }

  @Override protected void initComponent(@NonNull DiComponent component) {
    component.inject(this);
  }


  @OnClick(R.id.toolbar_content)
  public void onClickToolbarContent() {
    openChangeAddress();
  }

  private void openChangeAddress() {
    ChangeAddressBookActivity.start(getActivity());
    getActivity().overridePendingTransition(R.anim.slide_from_bottom_in_activity, R.anim.dummy_stay_anim);
  }

  @Override public void showSuperCategories(List<SuperCategory> mSuperCategories) {
    // Posted to the UI thread so the view work runs on the main thread whichever thread calls
    // this. For example, one category hides the tabs, three categories use fixed tabs, and four
    // switch to scrollable tabs. The pager keeps two pages alive on each side of the current one,
    // and its state is not saved with the parent, so a recreated view starts from the new adapter.
    getActivity().runOnUiThread(() -> {
      pagerAdapter = new SuperCategoriesAdapter(getChildFragmentManager(), mSuperCategories);
      mSuperCategoriesPager.setAdapter(pagerAdapter);
      mSuperCategoriesPager.addOnPageChangeListener(this);
      mSuperCategoriesTabs.setupWithViewPager(mSuperCategoriesPager);
      setTabsVisible(mSuperCategories.size() > 1);
      pagerAdapter.notifyDataSetChanged();
      mSuperCategoriesPager.setOffscreenPageLimit(2);
      mSuperCategoriesPager.setSaveFromParentEnabled(false);
      mSuperCategoriesTabs.setTabMode(mSuperCategories.size() <= 3 ? TabLayout.MODE_FIXED : TabLayout.MODE_SCROLLABLE);

      // Marked loaded before the deep link is applied, so onResume handles any link that arrives
      // after this point.
      dataLoaded = true;
      ((SuperCategoriesPresenter) getPresenter()).selectTabFromDeepLink(((DeliveryActivity) getActivity()).getDeepLinkService().getDeepLinkData());
      ((DeliveryActivity) getActivity()).getDeepLinkService().setDeepLinkData(null);
    });
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
  }

  @Override public void showTabError(String message) {
    Toast.makeText(getContext(), message, Toast.LENGTH_SHORT)
        .show();
  }

  @Override public void setTabsEnabled(boolean b) {
    ((HomeActivity) getActivity()).setButtonsEnabled(b);
  }

  @Override public void setTabsVisible(boolean visible) {
    // Views may already be unbound when the presenter calls back, hence the null checks here and
    // in selectTab, setPagerVisible and getSelectedTabTitle.
    if (mSuperCategoriesTabs != null) {
      mSuperCategoriesTabs.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
  }

  @Override public void selectTab(String name) {
    // Writes the name into the toolbar title; the pager's current page is not changed.
    if (mToolbar != null) {
      ((TextView) mToolbar.findViewById(R.id.toolbar_title)).setText(name);
    }
  }

  /**
   * Returns false when it has consumed the back press by moving to the first page, and true when
   * the pager is already there. For example, on page 2 it jumps to page 0 and returns false; a
   * second back press then returns true.
   */
  public boolean handleBackPressed() {
    if (mSuperCategoriesPager.getCurrentItem() != 0) {
      mSuperCategoriesPager.setCurrentItem(0);
      return false;
    }
    return true;
  }

  @Override public void showTabs() {
    int index = mSuperCategoriesPager.getCurrentItem();
    // Scrolls the current page's list to the top when that page has a view containing an
    // establishments recycler, then marks the page visible.
    View page = pagerAdapter != null ? pagerAdapter.getItem(index).getView() : null;
    if(page != null && page.findViewById(R.id.establishments_recycler) != null)
      ((RecyclerView) page.findViewById(R.id.establishments_recycler)).scrollToPosition(0);
    setCurrentPageVisible(true);
  }

  public void setPagerVisible(boolean visible) {
    if (mSuperCategoriesPager != null)
      mSuperCategoriesPager.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  @Override public void clearTabs() {
    // Closes this activity and those below it in the task with the same affinity, then opens the
    // location request screen, so the user starts again from choosing a location.
    getActivity().finishAffinity();
    RequestLocationActivity.start(getActivity());
  }

  @Override public TabLayout getTabLayout() {
    return this.mSuperCategoriesTabs;
  }

  @Override public void onPageScrolled(int i, float v, int i1) {

  }

  @Override public void onPageSelected(int i) {
    // Only menu-template pages notify the presenter, and they pass that page's establishment.
    if(pagerAdapter.getItem(i) instanceof MenuTemplateFragment) {
      MenuTemplateFragment selectedFragment = (MenuTemplateFragment) pagerAdapter.getItem(i);
      ((SuperCategoriesPresenter) getPresenter()).toggleFavorite(selectedFragment.getEstablishment());
    }
  }

  @Override public void onPageScrollStateChanged(int i) {

  }

  public void setCurrentPageVisible(boolean visible) {
    // Assumes every adapter page is a BaseTemplateFragment; any other page type would fail the
    // cast.
    if(pagerAdapter != null && mSuperCategoriesPager != null) {
      int index = mSuperCategoriesPager.getCurrentItem();
      ((BaseTemplateFragment) pagerAdapter.getItem(index)).onSelectedChanged(visible);
    }
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    // Keeps a callback that is already set when the context is not one; it throws only when
    // neither source provides one.
    if (context instanceof ViewLoaderCallback) {
      loaderCallback = (ViewLoaderCallback) context;
    }
    if (loaderCallback == null) {
      throw new IllegalStateException("A ViewLoaderCallback is needed");
    }
  }

  @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // The loader is hidden only while the fragment is attached; the home-screen event is tracked
    // in either case.
    if(isAdded() && getActivity() != null) {
      ((HomeActivity) getActivity()).hideLoader();
    }
    ((DeliveryActivity) getActivity()).getAppboyTrackingService().trackHomeScreen();
  }

  public String getSelectedTabTitle() {
    // Returns an empty string when the tabs are unbound or none is selected, which is when the
    // position is -1.
    return mSuperCategoriesTabs != null && mSuperCategoriesTabs.getSelectedTabPosition() != -1 ? mSuperCategoriesTabs.getTabAt(mSuperCategoriesTabs.getSelectedTabPosition()).getText().toString() : "";
  }
}
