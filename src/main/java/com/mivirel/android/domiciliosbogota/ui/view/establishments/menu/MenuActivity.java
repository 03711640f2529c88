/*
 * Shows one establishment's menu with a go-to-cart bar, acting as the view for
 * MenuParentPresenter. On create it reads the establishment, product and franchise ids from the
 * launching intent, clears the cart on a fresh start, and hosts a MenuPagerFragment under the tag
 * "main_menu". On resume, pending deep-link data can replace those ids, and the presenter is asked
 * to check the app version and start. Overridden view and callback methods such as showCartStatus,
 * setEstablishment and showVersion update the screen or leave it. The cart screen is opened with
 * request code 7, and its OK, 11 and 12 results are relayed to this activity's caller before
 * finishing.
 */
package com.mivirel.android.domiciliosbogota.ui.view.establishments.menu;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.common.di.DiComponent;
import com.mivirel.android.domiciliosbogota.common.utils.StringUtils;
import com.mivirel.android.domiciliosbogota.domain.cart.CartInteractor;
import com.mivirel.android.domiciliosbogota.domain.checkout.coupon.CampaignInteractor;
import com.mivirel.android.domiciliosbogota.domain.common.CommonSetUpInteractor;
import com.mivirel.android.domiciliosbogota.domain.config.ConfigInteractor;
import com.mivirel.android.domiciliosbogota.model.cart.CartStatus;
import com.mivirel.android.domiciliosbogota.model.cart.CartUpdate;
import com.mivirel.android.domiciliosbogota.model.common.Currency;
import com.mivirel.android.domiciliosbogota.model.common.VERSION_RESPONSE_TYPE;
import com.mivirel.android.domiciliosbogota.model.common.VersionResponse;
import com.mivirel.android.domiciliosbogota.model.establishment.Establishment;
import com.mivirel.android.domiciliosbogota.model.establishment.menu.categories.Category;
import com.mivirel.android.domiciliosbogota.model.establishment.menu.categories.product.Product;
import com.mivirel.android.domiciliosbogota.model.external_data.deeplink.DeepLinkData;
import com.mivirel.android.domiciliosbogota.tracking.TrackingValues;
import com.mivirel.android.domiciliosbogota.ui.mvp.common.DeliveryPresenter;
import com.mivirel.android.domiciliosbogota.ui.utils.AnimationUtils;
import com.mivirel.android.domiciliosbogota.ui.view.cart.CartActivity;
import com.mivirel.android.domiciliosbogota.ui.view.common.DeliveryActivity;
import com.mivirel.android.domiciliosbogota.ui.view.dialogs.DeliveryInfoDialog;
import com.mivirel.android.domiciliosbogota.ui.view.establishments.menu.extras.ExtrasActivity;
import com.mivirel.android.domiciliosbogota.ui.view.establishments.menu.main.MenuPagerFragment;
import com.mivirel.android.domiciliosbogota.ui.view.establishments.menu.subcategory.SubcategoryActivity;
import com.mivirel.android.domiciliosbogota.ui.view.timer.TimerFragment;
import com.google.firebase.perf.metrics.AppStartTrace;

public class MenuActivity extends DeliveryActivity implements DeliveryInfoDialog.OnDialogInteraction,
    MenuFragmentCallback, MenuParentView {

  /**
   * Returned by getScreenName; shopDetailsScreenName below is the one returned as the tracking
   * event name.
   */
  private static String restaurantDetailScreenName = "RestaurantDetail";
  private static String shopDetailsScreenName = "shop_details";

  /**
   * Filled by injection in MenuActivity_MembersInjector and passed into MenuParentPresenter by
   * onThirdItemClick, so they are null until injectComponent has run.
   */
  protected CommonSetUpInteractor commonSetUpInteractor;
  protected CampaignInteractor campaignInteractor;
  protected ConfigInteractor configInteractor;
  protected CartInteractor cartInteractor;
  @BindView(R.id.cart_number_of_items_tv)
  TextView mCartNumberOfItems;
  @BindView(R.id.cart_total_tv) TextView mCartTotal;
  @BindView(R.id.go_to_cart_btn) View mGoToCartBtn;
  /**
   * Read from the intent in onCreate and possibly replaced by deep-link data in onResume; it feeds
   * both MenuPagerFragment and getFragmentArguments.
   */
  private int establishmentId;
  private Currency currency;
  /**
   * Set only through setElevation and handed to fragments in getFragmentArguments; it stays 0
   * until then.
   */
  private float rating;
  private int productId;
  private String franchiseId;
  private Establishment establishment;

  @Override
  public DeliveryPresenter createPresenter() {
    // The presenter is built by onThirdItemClick, which reads the injected interactors.
    return onThirdItemClick();
  }

  public static void startForResult(Activity activity, Bundle bundle, int establishmentDetails) {
    Intent intent = new Intent(activity, MenuActivity.class);
    intent.putExtras(bundle);

    // Request code 15 also starts a new task and clears the existing one, so this menu becomes the
    // root of a fresh task; any other code only clears activities above an existing MenuActivity.
    if (establishmentDetails == 15) {
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
          | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    } else {
      intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }
    activity.startActivityForResult(intent, establishmentDetails);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Records launch timing for this activity with Firebase Performance, keyed by its fully
    // qualified class name; onResume and onStart do the same.
    AppStartTrace.setLauncherActivityOnCreateTime("com.mivirel.android.domiciliosbogota.ui.view.establishments.menu.MenuActivity");
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_menu);
    ButterKnife.bind(this);
    // Missing extras fall back to establishment 0, product -1 and a null franchise id.
    establishmentId = getIntent().getIntExtra("establishmentId", 0);

    productId = getIntent().getIntExtra("PRODUCT_ID", -1);
    franchiseId = getIntent().getStringExtra("franchiseId");

    closeDrawer();

    // Only a fresh start clears the cart; after recreation, when savedInstanceState is present,
    // the cart the user was building is kept.
    if (savedInstanceState == null) {
      ((MenuParentPresenter) presenter).clearCart();
    }
    // The currency is fetched before finishView so that a newly created MenuPagerFragment receives
    // it.
    currency = ((MenuParentPresenter) getCurrentPresenter()).getCurrency();

    ((MenuParentPresenter) presenter).enableCampaigns();

    finishView();
  }

  private void finishView() {

    // After recreation the fragment manager still holds the "main_menu" fragment, so it is reused
    // instead of stacking a second copy. The isAdded check makes repeat calls from onResume do
    // nothing.
    Fragment fragment = getSupportFragmentManager().findFragmentByTag("main_menu");
    if (fragment == null) {
      fragment = MenuPagerFragment.newInstance(currency, establishmentId, franchiseId, false, productId);
    }
    if (!fragment.isAdded()) {
      FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
      fragmentTransaction.replace(R.id.main_menu_fragment_container, fragment, "main_menu");
      // commitAllowingStateLoss lets the transaction run even after the state has been saved, at
      // the cost of it being dropped if the activity is later restored.
      fragmentTransaction.commitAllowingStateLoss();
    }
  }

  @Override
  protected void onResume() {
    AppStartTrace.setLauncherActivityOnResumeTime("com.mivirel.android.domiciliosbogota.ui.view.establishments.menu.MenuActivity");
    super.onResume();

    // Deep-link data is consumed once. Its ids replace the intent values, it is reset to null so
    // the next resume ignores it, and the cart is cleared for the new establishment.
    if (getDeepLinkService().getDeepLinkData() != null) {
      establishmentId = getDeepLinkService().getDeepLinkData().getRestaurantId();
      productId = getDeepLinkService().getDeepLinkData().getProductRelatedPromoId();
      getDeepLinkService().setDeepLinkData((DeepLinkData) null);
      ((MenuParentPresenter) presenter).clearCart();
    }

    // Calling this again does no harm: with the fragment already added nothing happens, and if it
    // is missing it is created with the current ids.
    finishView();
    ((MenuParentPresenter) getCurrentPresenter()).checkAppVersion(getDeliveryApplication().getAppVersion());
    ((MenuParentPresenter) getCurrentPresenter()).start();
    showListView();
    clearMessageInput();
  }

  private void clearMessageInput() {
    Fragment fragment = getSupportFragmentManager().findFragmentByTag("main_menu");
    // Starts the timer only when the "main_menu" fragment is also a TimerFragment; otherwise
    // nothing happens.
    if(fragment != null && fragment instanceof  TimerFragment) {
      ((TimerFragment)fragment).startTimer();
    }
  }

  private void showListView() {
    MenuPagerFragment fragment =
        (MenuPagerFragment) getSupportFragmentManager().findFragmentByTag("main_menu");
    if (fragment != null) {
      fragment.showListView();
    }
  }

  @Override
  public void onBackPressed() {
    // With an empty fragment back stack, the back press goes to the presenter's updateCartState
    // instead of super, so the presenter decides what leaving looks like. Otherwise the top back
    // stack entry is popped as usual.
    if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
      ((MenuParentPresenter) getCurrentPresenter()).updateCartState();
    } else {
      super.onBackPressed();
    }
  }

  @Override
  protected String getScreenName() {
    return restaurantDetailScreenName;
  }

  @Override
  protected String getTrackingEventName() {
    return shopDetailsScreenName;
  }

  @Override
  public void finish() {
    // Marks the next shop list load as a return from the menu, before the activity closes.
    gtmTrackingService.setShopListLoadMethod(TrackingValues.ShopListLoadMethod.BACK_FROM_MENU);
    Fragment fragment = getSupportFragmentManager().findFragmentByTag("main_menu");
    if(fragment != null) {
      ((TimerFragment)fragment).stopTimer();
    }
    super.finish();
    // overridePendingTransition has to follow finish directly to replace the default exit
    // animation with the slide-back one.
    overridePendingTransition(R.anim.slide_back_in_right, R.anim.slide_back_out_right);
  }

  private void closeDrawer() {
    // Makes mToolbar the action bar, with the ic_arrow up indicator and no title.
    setSupportActionBar(mToolbar);
    if (getSupportActionBar() != null) {
      final Drawable upArrow = ContextCompat.getDrawable(this, R.drawable.ic_arrow);
      getSupportActionBar().setHomeAsUpIndicator(upArrow);
      getSupportActionBar().setDisplayShowHomeEnabled(true);
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setDisplayShowTitleEnabled(false);
      getSupportActionBar().setTitle(null);
    }
  }

  @Override
  protected void injectComponent(DiComponent appComponent) {
    appComponent.inject(this);
  }

  public MenuParentPresenter onThirdItemClick() {
    // Receives this activity as its view, plus the four injected interactors and the inherited
    // externalContentService.
    return new MenuParentPresenter(this, commonSetUpInteractor, cartInteractor, campaignInteractor,
        configInteractor, externalContentService);
  }

  @Override
  public void setupToolbar(Toolbar toolbar) {
    // Same setup as closeDrawer but for a toolbar supplied by the caller, with ic_arrow_back as
    // the up indicator.
    setSupportActionBar(toolbar);
    if (getSupportActionBar() != null) {
      getSupportActionBar().setTitle(null);
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setDisplayShowHomeEnabled(true);
      getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back);
    }
  }

  @Override
  public void showProduct(Product product) {
    // Hiding the cart bar at once means the next cart status with products slides it back in
    // through updateCartButton.
    mGoToCartBtn.setVisibility(View.GONE);
    ((MenuParentPresenter) presenter).addProduct(product);
    ExtrasActivity.start(this);
    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
  }

  /**
   * Asks the presenter to register its cart callback again.
   */
  @Override
  public void updateCart(CartUpdate cartUpdate) {
    ((MenuParentPresenter) getCurrentPresenter()).registerCartCallback();
  }

  @Override
  public Bundle getFragmentArguments() {
    // Builds a new Bundle on each call from the current fields, so fragments see ids changed by a
    // deep link and the rating set through setElevation. The currency travels as a Serializable.
    Bundle bundle = new Bundle();
    bundle.putInt("establishmentId", establishmentId);
    bundle.putSerializable("currency", currency);
    bundle.putFloat("rating", rating);
    bundle.putInt("PRODUCT_ID", productId);
    return bundle;
  }

  @Override
  public void showCartStatus(CartStatus status) {
    // Runs the bar animation first, comparing the bar's current visibility with the new product
    // count.
    updateCartButton(status);
    // cart_text is a format string that receives the product count, and the total is formatted in
    // the currency read in onCreate.
    mCartNumberOfItems.setText(getString(R.string.cart_text, status.getNumberOfProducts()));
    mCartTotal.setText(StringUtils.formatCurrency(status.getTotal(), currency));
  }

  private void updateCartButton(CartStatus status) {
    // Only two transitions animate: a GONE bar with at least one product slides in, and a VISIBLE
    // bar with zero products slides out. For example, the first product added to an empty cart
    // gives GONE and 1, so the bar slides in; a status of 3 products while the bar is already
    // visible changes nothing.
    if (mGoToCartBtn.getVisibility() == View.GONE && status.getNumberOfProducts() > 0) {
      smoothScrollToBottom();
    } else if (mGoToCartBtn.getVisibility() == View.VISIBLE && status.getNumberOfProducts() == 0) {
      enableInput();
    }
  }

  private void smoothScrollToBottom() {
    AnimatorSet animatorSet = AnimationUtils.slideUpIn(mGoToCartBtn);
    animatorSet.addListener(new Animator.AnimatorListener() {
      @Override
      public void onAnimationStart(Animator animation) {
        // The bar is made visible as the slide starts, so it can be seen moving in.
        mGoToCartBtn.setVisibility(View.VISIBLE);
      }

      @Override
      public void onAnimationEnd(Animator animation) {

      }

      @Override
      public void onAnimationCancel(Animator animation) {

      }

      @Override
      public void onAnimationRepeat(Animator animation) {

      }
    });
    animatorSet.start();
  }

  private void enableInput() {
    // The bar stays visible during the slide-out and is set to GONE only when the animation ends,
    // which is what lets updateCartButton treat it as hidden afterwards.
    AnimatorSet animatorSet = AnimationUtils.slideUpOut(mGoToCartBtn, -100);
    animatorSet.addListener(new Animator.AnimatorListener() {
      @Override
      public void onAnimationStart(Animator animation) {

      }

      @Override
      public void onAnimationEnd(Animator animation) {
        mGoToCartBtn.setVisibility(View.GONE);
      }

      @Override
      public void onAnimationCancel(Animator animation) {

      }

      @Override
      public void onAnimationRepeat(Animator animation) {

      }
    });
    animatorSet.start();
  }

  @Override
  public void setCartCount(Integer cartCount) {
    // cartCount is used as a string resource id for the dialog message, and the dialog uses the
    // establishment_close title and image.
    DeliveryInfoDialog dialog = DeliveryInfoDialog.newInstanceWithDrawable(
        getString(R.string.establishment_close),
        getString(cartCount),
        R.drawable.establishment_close
    );
    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
    // Added without a tag and committed allowing state loss, so it can be shown even after the
    // state was saved.
    ft.add(dialog, null);
    ft.commitAllowingStateLoss();
  }

  @Override
  public void showProgress(boolean v) {
    // true asks for confirmation before emptying the cart and leaving; false leaves at once.
    if (v) {
      AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Delivery_DialogStyle);

      builder.setTitle(getString(R.string.buying_cart));
      builder.setMessage(getString(R.string.alert_cart));
      builder.setPositiveButton(getString(R.string.continue_text), new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int which) {
          // getCart is read for tracking before clearCart runs, and finish comes last, after both
          // tracking calls.
          getGtmTrackingService().trackCartRemoved(
              ((MenuParentPresenter) presenter).getCart(),MenuActivity.this);
          ((MenuParentPresenter) presenter).clearCart();
          appboyTrackingService.trackCartRemoved();
          finish();
        }
      });

      builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int which) {
          // Cancel only closes the dialog; the cart and the screen stay as they are.
          dialog.dismiss();
        }
      });
      AlertDialog alert = builder.create();
      alert.show();

    } else {
      finish();
    }
  }

  @Override
  public void showVersion(VersionResponse versionResponse) {
    // Levels are matched without regard to case. A critical update is shown but the stored version
    // is not cleared, while normal and trivial updates clear it after being shown; any other level
    // does nothing.
    if(versionResponse.getData().getLevel().equalsIgnoreCase(VERSION_RESPONSE_TYPE.CRITIC.getValue())) {
      showCriticalUpdate(versionResponse);
    } else if(versionResponse.getData().getLevel().equalsIgnoreCase(VERSION_RESPONSE_TYPE.NORMAL.getValue())) {
      showOptionalUpdate(versionResponse);
      configInteractor.clearVersion();
    } else if(versionResponse.getData().getLevel().equalsIgnoreCase(VERSION_RESPONSE_TYPE.TRIVIAL.getValue())) {
      showTrivialUpdate(versionResponse);
      configInteractor.clearVersion();
    }
  }

  @Override
  public void setElevation(float v) {
    // Stores the value as the rating that getFragmentArguments hands to fragments.
    rating = v;
  }

  @Override
  public void setEstablishment(Establishment item) {
    establishment = item;
    // The same establishment goes to one tracking service, then to the "main_menu" fragment, then
    // to the second tracking service.
    adjustTrackingService.trackEstablishment(establishment);
    ((MenuPagerFragment) getSupportFragmentManager().findFragmentByTag("main_menu")).setEstablishment(establishment);
    getAppboyTrackingService().trackEstablishment(establishment);
  }

  @Override
  public void closeMenu() {
    MenuPagerFragment fragment =
        (MenuPagerFragment) getSupportFragmentManager().findFragmentByTag("main_menu");
    // Skips silently when the menu fragment is absent.
    if (fragment != null) {
      fragment.closeMenu();
    }
  }

  @Override
  public void showCategory(Category category) {
    Intent intent = new Intent(this, SubcategoryActivity.class);
    // The category travels as an intent extra under the key "category".
    intent.putExtra("category", category);
    startActivity(intent);
  }

  @OnClick(R.id.go_to_cart_btn)
  void goToCart() {
    Bundle bundle = new Bundle();
    bundle.putInt("establishmentId", establishmentId);

    // Request code 7 is the one onActivityResult listens for.
    CartActivity.startForResult(this, bundle, 7);
    getHostActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only results from the cart screen, with request code 7, are handled here; other request
    // codes get only the base class handling above.
    switch (requestCode) {
      case 7:
        handleActivityResult(resultCode);
        break;
    }
  }

  private void handleActivityResult(int resultCode) {
    // RESULT_OK and the codes 11 and 12 are relayed unchanged to whoever started this menu, which
    // then closes. Any other result, such as RESULT_CANCELED, keeps the menu open.
    switch (resultCode) {
      case Activity.RESULT_OK:
        setResult(Activity.RESULT_OK);
        finish();
        break;
      case 11:
        setResult(11);
        finish();
        break;
      case 12:
        setResult(12);
        finish();
        break;
    }
  }

  @Override
  public void onDialogClosed() {
      // Closing the info dialog also closes the menu.
      finish();
  }

  @Override public void onEstablishmentListRequested() {
    finish();
  }

  @Override protected boolean isFabEnabled() {
    return false;
  }

  @Override
  protected void onStart() {
    // Start-time trace point, matching the ones in onCreate and onResume.
    AppStartTrace.setLauncherActivityOnStartTime("com.mivirel.android.domiciliosbogota.ui.view.establishments.menu.MenuActivity");
    super.onStart();
  }
}
