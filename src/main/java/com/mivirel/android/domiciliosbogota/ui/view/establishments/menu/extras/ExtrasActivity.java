/*
 * Shows the options of the product the ExtrasPresenter currently holds in a list with sticky group
 * headers, and returns RESULT_OK to the starting activity when hideProgress runs. onCreate takes
 * the product from the presenter, saves its quantity, and asks the presenter for the product's
 * extras and for the establishment. The presenter answers through addProduct, which builds the
 * adapter and layout manager, and through showProduct, which swaps the product in the adapter. If
 * the screen is destroyed before hideProgress has marked the adapter expanded, onDestroy resets
 * the product's quantity. Group header callbacks scroll to a group, then show a message on its
 * header.
 */
package com.mivirel.android.domiciliosbogota.ui.view.establishments.menu.extras;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brandongogetap.stickyheaders.StickyLayoutManager;
import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.common.di.DiComponent;
import com.mivirel.android.domiciliosbogota.domain.cart.CartInteractor;
import com.mivirel.android.domiciliosbogota.domain.common.CommonSetUpInteractor;
import com.mivirel.android.domiciliosbogota.domain.establishments.EstablishmentsInteractor;
import com.mivirel.android.domiciliosbogota.model.common.Currency;
import com.mivirel.android.domiciliosbogota.model.establishment.Establishment;
import com.mivirel.android.domiciliosbogota.model.establishment.menu.categories.product.Product;
import com.mivirel.android.domiciliosbogota.tracking.TrackingValues;
import com.mivirel.android.domiciliosbogota.ui.mvp.common.DeliveryPresenter;
import com.mivirel.android.domiciliosbogota.ui.mvp.establishments.menu.extras.ExtrasPresenter;
import com.mivirel.android.domiciliosbogota.ui.mvp.establishments.menu.extras.ExtrasView;
import com.mivirel.android.domiciliosbogota.ui.utils.AnimationUtils;
import com.mivirel.android.domiciliosbogota.ui.utils.ViewUtils;
import com.mivirel.android.domiciliosbogota.ui.view.adapters.ExtrasAdapter;
import com.mivirel.android.domiciliosbogota.ui.view.common.DeliveryActivity;
import com.mivirel.android.domiciliosbogota.ui.view.common.extras_drawer.GroupHeaderDrawer;
import com.google.firebase.perf.metrics.AppStartTrace;

import javax.inject.Inject;

public class ExtrasActivity extends DeliveryActivity<ExtrasPresenter> implements ExtrasView {

  @BindView(R.id.extras_rv)
  RecyclerView mRecyclerView;

  @BindView(R.id.container)
  View container;

  @BindView(R.id.loading_progress)
  ProgressBar mLoadingView;

  @Inject
  protected EstablishmentsInteractor establishmentInteractor;

  @Inject
  protected CartInteractor cartInteractor;

  @Inject
  protected CommonSetUpInteractor commonSetUpInteractor;

  /**
   * Returned by getScreenName, while screenId is returned by getTrackingEventName.
   */
  private final String screenName = "ProductExtras";
  private final String screenId = "product_details";
  private Product product;
  private ExtrasAdapter adapter;
  /**
   * The product's quantity on entry, which onDestroy restores when the screen closes without
   * hideProgress and the product has no options.
   */
  private int originalQuantity;
  private Currency currency;
  private Establishment establishment;

  /**
   * Each call builds a new ExtrasPresenter from the injected interactors, as they stand at the
   * time of the call.
   */
  @Override
  public DeliveryPresenter getPresenter() {
    return onThirdItemClick();
  }

  public static void start(final Activity activity) {
    final Intent intent = new Intent(activity, ExtrasActivity.class);

    // Started for a result under request code 18, so the caller's onActivityResult sees the
    // RESULT_OK set in hideProgress.
    activity.startActivityForResult(intent, 18);
  }

  @Override
  protected void onCreate(final Bundle savedInstanceState) {
    // Records this activity's onCreate time in Firebase Performance's app start trace before the
    // superclass runs.
    AppStartTrace.setLauncherActivityOnCreateTime("com.mivirel.android.domiciliosbogota.ui.view.establishments.menu.extras.ExtrasActivity");
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_extras);
    ButterKnife.bind(this);

    product = ((ExtrasPresenter) presenter).getCurrentProduct();

    // With no current product there is nothing to show, so the screen closes before any step that
    // reads product.
    if (product == null) {
      finish();
      return;
    }

    // Taken before the extras load, so the value is the one onDestroy can restore.
    originalQuantity = product.getQuantity();

    currency = getCurrentPresenter().getCurrency();
    getCurrentPresenter().loadProductExtras(product);

    setupActionBar();

    getCurrentPresenter().loadEstablishment();
  }

  private void setupActionBar() {
    setSupportActionBar(mToolbar);
    getSupportActionBar().setTitle(product.getName());
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowHomeEnabled(true);
  }

  @Override
  protected void injectComponent(final DiComponent component) {
    component.inject(this);
  }

  @Override
  protected String getScreenName() {
    return screenName;
  }

  @Override
  protected String getTrackingEventName() {
    return screenId;
  }

  /**
   * Passes the new quantity for the product held here to the presenter.
   */
  @Override
  public void setQuantity(final Integer quantity) {
    ((ExtrasPresenter) presenter).updateProductQuantity(product, quantity);
  }

  @Override
  public void addProduct(final Product product) {
    this.product = product;
    // The layout manager gets the adapter as its StickyHeaderHandler, so the adapter decides which
    // items stick as headers.
    adapter = new ExtrasAdapter(this, this.product, currency, this);
    final StickyLayoutManager layoutManager = new StickyHeaderLayoutManager(this, adapter);
    layoutManager.elevateHeaders(true);

    mRecyclerView.setLayoutManager(layoutManager);
    mRecyclerView.setAdapter(adapter);
    // Runs once after the first layout, when visible positions are known. It reports the item
    // count and the last visible position minus the first: positions 0 to 5 on screen give 5. It
    // then removes itself.
    mRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        getGtmTrackingService()
            .trackListImpression("get_extras", mRecyclerView.getAdapter().getItemCount(),
                layoutManager.findLastVisibleItemPosition() - layoutManager.findFirstVisibleItemPosition(), ExtrasActivity.this);
        mRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
      }
    });
  }

  @Override
  public boolean onOptionsItemSelected(final MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      getHostActivity().onBackPressed();
      return true;
    }

    return super.onOptionsItemSelected(item);
  }

  @Override
  public void showGroupHeader(final GroupHeaderDrawer headerDrawer, final int position) {
    // Passes position + 1 as an expanded scroll. The listener ends on that position and then shows
    // the header's maximum message.
    scrollToHeader(position + 1, headerDrawer, true);
  }

  /**
   * Asks the presenter to load the total price for the current product.
   */
  @Override public void showProgress() {
    getCurrentPresenter().loadTotalPrice(product);
  }

  @Override public void updateGroupHeader(final GroupHeaderDrawer headerDrawer, final int groupPosition) {
    // A non-expanded scroll: the listener is built with groupPosition - 1 and adds 1 back when
    // idle. For example, 4 becomes 3, and the list ends at 4 and shows the header's warning.
    scrollToHeader(groupPosition, headerDrawer, false);
  }

  @Override public void showProduct(final Product product) {
    this.product = product;
    adapter.setProduct(this.product);
  }

  private void scrollToHeader(final int groupPosition, final GroupHeaderDrawer headerDrawer, final boolean expanded) {
    // The listener is attached before scrolling starts, so it sees the smooth scroll settle to
    // idle.
    mRecyclerView.addOnScrollListener(createScrollListener(headerDrawer, expanded ? groupPosition : groupPosition - 1, expanded));
    mRecyclerView.scrollBy(0, mRecyclerView.getScrollY() + 1);
    // Goes through StickyHeaderLayoutManager's top-snapped scroller, so the target ends at the top
    // of the list.
    mRecyclerView.smoothScrollToPosition(groupPosition);
  }

  private RecyclerView.OnScrollListener createScrollListener(final GroupHeaderDrawer headerDrawer, final int groupPosition, final boolean expanded) {
   return  new RecyclerView.OnScrollListener() {
      @Override public void onScrollStateChanged(final RecyclerView recyclerView, final int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
          // Removes itself on the first idle state, so each scrollToHeader call acts once.
          mRecyclerView.removeOnScrollListener(this);
          mRecyclerView.scrollToPosition(expanded ? groupPosition : groupPosition + 1);
          if (expanded) {
            headerDrawer.showMaximumMessage();
          } else {
            headerDrawer.showWarning();
          }
        }
      }
    };
  }

  @Override
  public void hideProgress() {
    // setExpanded(true) sets the flag onDestroy checks, so the quantity chosen on this screen is
    // kept after finish.
    setResult(RESULT_OK);
    adapter.setExpanded(true);
    closeMenu();
    finish();
  }

  private void closeMenu() {
    // Reports the add-to-cart to four tracking services, using the product and its current
    // quantity where one is passed.
    getAdjustTrackingService().trackAddToCart();

    getGtmTrackingService().trackAddToCart(product, (DeliveryActivity) getHostActivity(), "", product.getQuantity());
    getAppboyTrackingService().trackAddToCart(product);
    getAppseeTrackingService().trackAddToCart(product, TrackingValues.AddCartClickedFrom.EXTRAS);
  }

  @Override
  public void setProgressVisible(final boolean visible) {
    // When visible, fades the spinner in and slides the list. Otherwise the list slides over a
    // distance equal to the container's height and the spinner fades out.
    if (visible) {
      AnimationUtils.animateVisibility(mLoadingView, true);
      AnimationUtils.slideVertical(mRecyclerView, false, 0);
    } else {
      AnimationUtils.slideVerticalDistance(mRecyclerView, true, 800, container.getHeight());
      AnimationUtils.animateVisibility(mLoadingView, false);
    }
  }

  @Override
  public void showEstablishment(final Establishment currentEstablishment) {
    this.establishment = currentEstablishment;
  }

  @Override
  public void showMessageRes(final int msgRes) {
    ((ExtrasPresenter) presenter).updateProductQuantity(product, msgRes);
  }

  @Override
  public void showEmptyMenu() {
    // The message string is formatted with the product's getRestricted value.
    ViewUtils.buildMessageDialog(getResources().getString(R.string.quantity_exceeded), getResources().getString(R.string.quantity_exceeded_message,
        product.getRestricted()), this).show();
  }

  public ExtrasPresenter onThirdItemClick() {
    return new ExtrasPresenter(this, establishmentInteractor, cartInteractor, commonSetUpInteractor, getExternalContentService());
  }

  @Override
  protected void onDestroy() {
   // adapter is null until addProduct runs, so a screen that closed early changes nothing.
   // Otherwise, if not expanded, a product with no options gets its saved quantity back, such as 2
   // after being raised to 5. A product with options is set to 0.
   if (adapter!= null && !adapter.getExpanded()) {
     if (product.getNumberOptions() == 0) {
       product.setQuantity(originalQuantity);
     } else {
       product.setQuantity(0);
     }
   }
    super.onDestroy();
  }

  @Override
  protected boolean isFabEnabled() {
    // Turns off the floating action button from DeliveryActivity for this screen.
    return false;
  }

  @Override
  public void finish() {
    super.finish();
    // Runs after super.finish so the slide-back transition replaces the default exit animation.
    overridePendingTransition(R.anim.slide_back_in_right, R.anim.slide_back_out_right);
  }

  @Override
  protected void onResume() {
    // Records the onResume time in the app start trace, as onCreate and onStart do for theirs.
    AppStartTrace.setLauncherActivityOnResumeTime("com.mivirel.android.domiciliosbogota.ui.view.establishments.menu.extras.ExtrasActivity");
    super.onResume();
  }

  @Override
  protected void onStart() {
    AppStartTrace.setLauncherActivityOnStartTime("com.mivirel.android.domiciliosbogota.ui.view.establishments.menu.extras.ExtrasActivity");
    super.onStart();
  }
}
