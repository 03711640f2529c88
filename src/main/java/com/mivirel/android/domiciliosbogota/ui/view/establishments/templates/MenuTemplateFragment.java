/*
 * Shows one establishment's menu as a page inside the super-category screen, embedding a
 * MenuPagerFragment child once the view is ready. The super category, and from it the
 * establishment id and currency, come from a MenuPresenter built from injected interactors, so
 * initComponent's injection has to happen before createPresenter. On becoming visible the page
 * reports the view to analytics and takes focus; on a selection change it refreshes the child
 * pager. The host activity must be a DeliveryActivity and the parent a SuperCategoriesFragment,
 * since both are cast without checks.
 */
package com.mivirel.android.domiciliosbogota.ui.view.establishments.templates;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.BindView;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.clients.abtest.AbTestProvider;
import com.mivirel.android.domiciliosbogota.common.di.DiComponent;
import com.mivirel.android.domiciliosbogota.domain.cart.CartInteractor;
import com.mivirel.android.domiciliosbogota.domain.favorites.FavoritesInteractor;
import com.mivirel.android.domiciliosbogota.domain.session.SessionInteractor;
import com.mivirel.android.domiciliosbogota.domain.timer.TimerInteractor;
import com.mivirel.android.domiciliosbogota.model.establishment.Establishment;
import com.mivirel.android.domiciliosbogota.model.supercategories.SuperCategory;
import com.mivirel.android.domiciliosbogota.ui.mvp.establishments.menu.MenuPresenter;
import com.mivirel.android.domiciliosbogota.ui.mvp.establishments.menu.MenuView;
import com.mivirel.android.domiciliosbogota.ui.view.common.DeliveryActivity;
import com.mivirel.android.domiciliosbogota.ui.view.establishments.SuperCategoriesFragment;
import com.mivirel.android.domiciliosbogota.ui.view.establishments.menu.main.MenuPagerFragment;

public class MenuTemplateFragment extends BaseTemplateFragment implements MenuView {

  @BindView(R.id.container_template)
  View mViewContainer;

  /**
   * Child pager created in onViewReady; updateAnalytics reads it, so it stays null until the view
   * is ready.
   */
  private MenuPagerFragment menuPagerFragment;

  protected Establishment establishment;

  protected CartInteractor cartInteractor;
  protected TimerInteractor timerInteractor;
  protected SessionInteractor sessionInteractor;
  protected FavoritesInteractor favoritesInteractor;
  protected AbTestProvider abTestProvider;

  private int establishmentId;

  @Override
  protected int getLayoutResId() {
    return R.layout.fragment_establishment_detail;
  }

  @Override
  protected void onViewReady() {
    // Cached here so timerDuration needs no presenter lookup later.
    establishmentId = getSuperCategory().getEstablishmentId();
    menuPagerFragment = MenuPagerFragment.newInstance(getPresenter().getCurrency(), 0, String.valueOf(getSuperCategory().getEstablishmentId()), true, -1);

    // Replacing rather than adding keeps a single pager in the container, and the "MPF" tag lets
    // onSelectedChanged find it again. Allowing state loss avoids an exception if state was
    // already saved, at the cost of the transaction being lost on restore.
    getChildFragmentManager().beginTransaction()
        .replace(R.id.menu_pager_fragment_container, menuPagerFragment, "MPF")
        .commitAllowingStateLoss();
  }

  @Override protected SuperCategory getSuperCategory() {
    return getPresenter().getSuperCategory(superCategoryId);
  }

  @Override public void setMenuVisibility(boolean isVisible) {
    // Analytics and focus run only when becoming visible, before the base class records the new
    // visibility.
    if (isVisible) {
      updateAnalytics();
      focusContainer();
    }
    super.setMenuVisibility(isVisible);
  }

  @Override public void onSelectedChanged(boolean selected) {
    super.onSelectedChanged(selected);
    if (isAdded()) {
      // Looked up by tag instead of through the field, so only a pager actually attached to this
      // child manager gets refreshed.
      Fragment fragmentByTag = getChildFragmentManager().findFragmentByTag("MPF");
      if (fragmentByTag != null && fragmentByTag instanceof MenuPagerFragment && fragmentByTag.isAdded()) {
        ((MenuPagerFragment) fragmentByTag).refresh();
      }
    }
  }

  private void focusContainer() {
    // Null before the view is bound; then the keyboard is left alone and no focus is requested.
    if (mViewContainer != null) {
      hideKeyboard();
      mViewContainer.requestFocus();
    }
  }

  private void updateAnalytics() {
    // Without an activity the casts and tracking calls cannot run, so nothing is reported.
    if (getActivity() != null) {
      ((DeliveryActivity)getActivity()).getGtmTrackingService().trackSuperCategoryView(getSuperCategory(), "", (DeliveryActivity)getActivity());
      // Passes the parent's selected tab title so the pager records where the menu was opened
      // from.
      menuPagerFragment.setOpenFrom(((SuperCategoriesFragment)getParentFragment()).getSelectedTabTitle());
    }
  }

  @Override
  public void showTimeLeft(String s) {

  }

  @Override
  public void showCountdown(String s) {

  }

  @Override
  public void onRefresh() {

  }

  @Override
  public MenuPresenter createPresenter() {
    return new MenuPresenter(this, establishmentsInteractor, cartInteractor, commonSetUpInteractor, sessionInteractor, favoritesInteractor,
            abTestProvider, timerInteractor);
  }

  @Override
  public MenuPresenter getPresenter() {
    return (MenuPresenter) super.getPresenter();
  }

  @Override
  protected void initComponent(@NonNull DiComponent diComponent) {
    diComponent.inject(this);
  }

  @Override
  public void showEstablishment(Establishment establishment) {

  }

  @Override
  public void setMenuLoading(boolean b) {

  }

  public void setEstablishment(Establishment establishment) {
    this.establishment = establishment;
  }

  public Establishment getEstablishment() {
    return establishment;
  }

  @Override
  public int timerDuration() {
    // Returns the id cached by onViewReady, so it is 0 until the view is ready.
    return establishmentId;
  }
}
