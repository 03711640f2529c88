/*
 * Shows the products of one menu category, passed as the serializable intent extra category, in an
 * expandable list with cart actions. onCreate sets the toolbar from the category, asks
 * SubcategoryPresenter to load products, shows the progress view and slides the list away. The
 * presenter then calls showCategory, which builds the adapter, expands the single group, logs one
 * list impression and slides the list back in. Cart changes come back through
 * updateSubcategoryCart, and list events arrive through the ExpandableAdapter.MenuEventListener
 * methods. Lifecycle times go to Firebase Performance's AppStartTrace before each super call.
 */
package com.mivirel.android.domiciliosbogota.ui.view.establishments.menu.subcategory;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.common.di.DiComponent;
import com.mivirel.android.domiciliosbogota.domain.cart.CartInteractor;
import com.mivirel.android.domiciliosbogota.domain.common.CommonSetUpInteractor;
import com.mivirel.android.domiciliosbogota.domain.establishments.EstablishmentsInteractor;
import com.mivirel.android.domiciliosbogota.model.cart.CartUpdate;
import com.mivirel.android.domiciliosbogota.model.establishment.menu.categories.Category;
import com.mivirel.android.domiciliosbogota.model.establishment.menu.categories.product.Product;
import com.mivirel.android.domiciliosbogota.tracking.TrackingValues;
import com.mivirel.android.domiciliosbogota.ui.mvp.establishments.menu.categories.SubcategoryPresenter;
import com.mivirel.android.domiciliosbogota.ui.mvp.establishments.menu.categories.SubcategoryView;
import com.mivirel.android.domiciliosbogota.ui.utils.AnimationUtils;
import com.mivirel.android.domiciliosbogota.ui.utils.ViewUtils;
import com.mivirel.android.domiciliosbogota.ui.view.adapters.ExpandableAdapter;
import com.mivirel.android.domiciliosbogota.ui.view.common.DeliveryActivity;
import com.mivirel.android.domiciliosbogota.ui.view.establishments.menu.MenuFragmentCallback;
import com.mivirel.android.domiciliosbogota.ui.view.establishments.menu.extras.ExtrasActivity;
import com.mivirel.android.domiciliosbogota.ui.view.viewmodels.common.ViewModelUtils;
import com.google.firebase.perf.metrics.AppStartTrace;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SubcategoryActivity extends DeliveryActivity implements SubcategoryView,
                                                                     ExpandableAdapter.MenuEventListener {

  @BindView(R.id.single_subcategory_rv) RecyclerView mSubcategoryRv;
  @BindView(R.id.loading_progress) View mProgressView;
  @BindView(R.id.subcategory_single_view_toolbar) Toolbar mToolbar;
  @BindView(R.id.subcategory_title_tv) TextView mTitle;

  @Inject protected EstablishmentsInteractor interactor;
  @Inject protected CartInteractor cartInteractor;
  @Inject protected CommonSetUpInteractor commonSetUpInteractor;

  private MenuFragmentCallback callback;
  private ExpandableAdapter adapter;
  /**
   * Set from the intent in onCreate and replaced by the presenter's result in showCategory;
   * setUpToolbar dereferences it, so a missing extra throws NullPointerException there.
   */
  private Category category;
  private LinearLayoutManager layoutManager;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    AppStartTrace.setLauncherActivityOnCreateTime("com.mivirel.android.domiciliosbogota.ui.view.establishments.menu.subcategory.SubcategoryActivity");
    super.onCreate(savedInstanceState);
    setContentView(R.layout.fragment_subcategory);
    // finish() does not return, so the rest of onCreate still runs on a recreated activity with
    // the intent's category.
    if (savedInstanceState != null) {
      finish();
    }
    if (getIntent() != null) {
      category = (Category) getIntent().getSerializableExtra("category");
    }
    setUpToolbar();
    layoutManager = new LinearLayoutManager(getHostActivity());
    mSubcategoryRv.setLayoutManager(layoutManager);
    ((SubcategoryPresenter) getPresenter()).loadProducts(category);
    AnimationUtils.animateVisibility(mProgressView, true);
    // The list stays hidden behind the progress view until showCategory slides it in.
    AnimationUtils.slideVertical(mSubcategoryRv, false, 0);
  }

  private void setUpToolbar() {
    mTitle.setText(category.getName());
    setSupportActionBar(mToolbar);

    if (getSupportActionBar() != null) {
      // The built-in title is cleared since the category name is shown in mTitle.
      getSupportActionBar().setTitle(null);
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setDisplayShowHomeEnabled(true);
      getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back);
    }

    closeMenu();
  }

  /**
   * Only styles the status bar: on API 21 and up the window draws the bar background, translucency
   * is cleared and the color is set to primary_red_dark.
   */
  private void closeMenu() {
    if (Build.VERSION.SDK_INT >= 21) {
      Window window = getHostActivity().getWindow();
      window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
      window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
      window.setStatusBarColor(ContextCompat.getColor(getHostActivity(), R.color.primary_red_dark));
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      // The toolbar's up arrow acts like the back key.
      getHostActivity().onBackPressed();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public SubcategoryPresenter createPresenter() {
    // externalContentService and abTestProvider are inherited fields filled by
    // SubcategoryActivity_MembersInjector, so injection must run before this is called.
    return new SubcategoryPresenter(this, interactor, cartInteractor, commonSetUpInteractor,
        externalContentService, abTestProvider);
  }

  @Override
  protected void injectComponent(@NonNull DiComponent diComponent) {
    diComponent.inject(this);
  }

  @Override
  protected String getScreenName() {
    return "SubcategoryProducts";
  }

  @Override
  protected String getTrackingEventName() {
    return "product_details";
  }

  @Override
  public void showCategory(Category category) {
    this.category = category;
    // The adapter takes a list of categories, so the single category is wrapped in a one-element
    // list, and group 0 is that category, expanded at once.
    List<Category> categoryList = new ArrayList<>();
    categoryList.add(category);

    // The view models also take the presenter's currency and whether its A/B test is running.
    adapter = new ExpandableAdapter(
        ViewModelUtils.createCategoryViewModels(categoryList, false, ((SubcategoryPresenter) getPresenter()).getCurrency(), true,
            ((SubcategoryPresenter) presenter).getAbTestResponse().isRunning()), this, this);
    mSubcategoryRv.setAdapter(adapter);
    adapter.expand(0);

    // Runs once on the next layout, so the item count and visible span are measured on the drawn
    // list, then unregisters itself.
    mSubcategoryRv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override public void onGlobalLayout() {
        getGtmTrackingService().trackListImpression("get_productos", mSubcategoryRv.getAdapter().getItemCount(),
            (layoutManager.findLastVisibleItemPosition() - layoutManager.findFirstVisibleItemPosition()),
            SubcategoryActivity.this);
        mSubcategoryRv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
      }
    });

    // Slides the list in over the decor view's height as distance, then hides the progress view
    // shown in onCreate.
    AnimationUtils.slideVerticalDistance(mSubcategoryRv, true, 800, getWindow().getDecorView().getHeight());
    AnimationUtils.animateVisibility(mProgressView, false);
  }

  @Override
  public void showItemCount(Integer itemCount) {
  }

  @Override
  public void updateSubcategoryCart(CartUpdate cartUpdate) {
    // The adapter is updated first; the host callback is told only when one is set.
    adapter.updateProductQuantity(cartUpdate.getProduct());
    if (callback != null) {
      callback.updateCart(cartUpdate);
    }
  }

  @Override
  public void onProductAdded(Product product) {
    ((SubcategoryPresenter) presenter).deleteFromCart(product);
    ExtrasActivity.start(this);
    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
  }

  @Override
  public void onProductRemoved(Product product) {
    ((SubcategoryPresenter) presenter).addProductWithQuantity(product, 1);
    addProductToCart(product);
  }

  private void addProductToCart(Product product) {
    // Reports a one-unit add to the GTM, Adjust and Appsee trackers and tags Appsee with the
    // SUBCATEGORY origin.
    getGtmTrackingService().trackAddToCart(product, (DeliveryActivity) getHostActivity(), "", 1);
    getAdjustTrackingService().trackAddToCart();
    getAppseeTrackingService().trackAddToCart(product, TrackingValues.AddCartClickedFrom.SUBCATEGORY);
  }

  @Override
  public void onProductUpdated(Product product) {
    ((SubcategoryPresenter) getPresenter()).removeFromCart(product);
  }

  @Override
  public void onCategoryClicked(Category category) {
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only a successful result for request code 18 closes this screen; any other result leaves it
    // open.
    if (requestCode == 18 && resultCode == RESULT_OK) {
      finish();
    }
  }

  @Override
  protected boolean isFabEnabled() {
    return false;
  }

  @Override
  public void selectSubcategory(int limit) {
    // limit is formatted into the quantity_exceeded_message string.
    ViewUtils.buildMessageDialog(getResources().getString(R.string.quantity_exceeded),
                  getResources().getString(R.string.quantity_exceeded_message, limit), this).show();
  }

  @Override
  protected void onResume() {
    // The trace time is recorded before super, so it comes before the base class's resume work.
    AppStartTrace.setLauncherActivityOnResumeTime("com.mivirel.android.domiciliosbogota.ui.view.establishments.menu.subcategory.SubcategoryActivity");
    super.onResume();
  }

  @Override
  protected void onStart() {
    AppStartTrace.setLauncherActivityOnStartTime("com.mivirel.android.domiciliosbogota.ui.view.establishments.menu.subcategory.SubcategoryActivity");
    super.onStart();
  }

}
