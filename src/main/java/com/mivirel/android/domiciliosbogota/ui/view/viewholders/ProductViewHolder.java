/*
 * Binds one product row of a menu list and sends taps on it to the ExpandableAdapter. bind is the
 * entry point. It sets the row background, then tries a last-row full bind, then a partial update
 * from a payload, and falls back to a full bind through bindProduct, which calls each small bind
 * helper in turn. Whether the add, remove, count and extras views are shown depends on the
 * product's option count and quantity. A product with options hides the plus, minus and count
 * views and shows the extras arrow instead. Click listeners keep the Product instance that was
 * bound when they were set.
 */
package com.mivirel.android.domiciliosbogota.ui.view.viewholders;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.common.utils.ImageUtils;
import com.mivirel.android.domiciliosbogota.common.utils.StringUtils;
import com.mivirel.android.domiciliosbogota.model.common.Currency;
import com.mivirel.android.domiciliosbogota.model.establishment.menu.categories.product.Product;
import com.mivirel.android.domiciliosbogota.ui.view.adapters.ExpandableAdapter;
import com.mivirel.android.domiciliosbogota.ui.view.viewmodels.menu.ProductViewModel;

import java.util.List;

public class ProductViewHolder extends MenuItemViewHolder
{
    @BindView(R.id.product_description_tv)
    public TextView mDescription;
    @BindView(R.id.current_product_quantity_tv)
    public TextView mCurrentQuantity;
    @BindView(R.id.product_price_tv)
    public TextView mPrice;
    @BindView(R.id.product_minus_quantity_view)
    public View mRemoveBtn;
    @BindView(R.id.product_divider_line)
    public View mDividerLine;
    @BindView(R.id.product_continue_extras_iv)
    public ImageView mContinueExtras;
    @BindView(R.id.product_plus_quantity_big_btn_view)
    public View mAddBigBtn;
    @BindView(R.id.product_name_tv)
    public TextView mName;
    @BindView(R.id.product_iv)
    public ImageView mImage;
    @BindView(R.id.product_quantity_container)
    public View mAddRemoveSection;
    @BindView(R.id.product_main_container)
    public View mMainContainer;
    @BindView(R.id.product_plus_quantity_view)
    public View mAddBtn;

    /**
     * Taken from the item view in the constructor and used to resolve color and string resources.
     */
    private final Context context;
    /**
     * Read only by bindPrice, to format the price label.
     */
    private Currency currency;
    private final ExpandableAdapter adapter;

    /**
     * The annotated views are bound before anything else reads them. The adapter may be null; the
     * add and remove listeners skip dispatch in that case.
     */
    public ProductViewHolder(View view, ExpandableAdapter adapter, Currency currency)
    {
        super(view, adapter);
        ButterKnife.bind(this, view);
        this.adapter = adapter;
        this.currency = currency;
        context = view.getContext();
    }

    /**
     * The paths are tried in order, and the first one that returns true ends the chain. For
     * example, with isLast false and options holding Integer 3, the quantity is set to 3 and the
     * counter refreshed, but false comes back, so bindProduct still runs a full bind. A
     * non-Integer first option returns true and leaves the rest of the row as it was. isOptionOn
     * picks the gray background over white.
     */
    public void bind(ProductViewModel productViewModel, List options, boolean isLast, boolean shouldEstablishmentBeOpened, boolean isOptionOn)
    {
        mMainContainer.setBackgroundColor(ContextCompat.getColor(context, isOptionOn ? R.color.grayMenuEstablishment : R.color.white));
        if (!bindIfFlagged(productViewModel, isLast, shouldEstablishmentBeOpened) && !bindOptions(productViewModel, options, shouldEstablishmentBeOpened)) {
            bindProduct(productViewModel, shouldEstablishmentBeOpened);
        }
    }

    /**
     * When shouldUpdate is false, the row shows the add/remove section, hides the big add button
     * and attaches no listener to it. Otherwise the quantity check decides the final state: a zero
     * quantity shows the big add button, and any other quantity shows the add/remove section. This
     * replaces the option-count choice made just before it.
     */
    private void bindAddButtons(final ProductViewModel product, boolean shouldUpdate)
    {
        final Product data = product.getProduct();
        if (!shouldUpdate) {
            mAddBigBtn.setVisibility(View.GONE);
            mAddRemoveSection.setVisibility(View.VISIBLE);
        }
        else {
            mAddBigBtn.setVisibility(data.getNumberOptions() == 0 ? View.VISIBLE : View.GONE);
            mAddRemoveSection.setVisibility(data.getNumberOptions() == 0 ? View.GONE : View.VISIBLE);

            if (data.getQuantity() == 0) {
                mAddBigBtn.setVisibility(View.VISIBLE);
                mAddRemoveSection.setVisibility(View.GONE);
            }
            else {
                mAddBigBtn.setVisibility(View.GONE);
                mAddRemoveSection.setVisibility(View.VISIBLE);
            }

            // Tapping the big add button reports an update for the captured product, not an add.
            mAddBigBtn.setOnClickListener(view -> {
                if (adapter != null) {
                    adapter.dispatchProductUpdated(data);
                }
            });
        }
    }

    /**
     * Only the first payload is used. A null or empty list returns false, so bind moves on to the
     * next path.
     */
    private boolean bindOptions(ProductViewModel product, List options, boolean editable)
    {
        if (options != null && options.size() > 0) {
            bindAddButtons(product, editable);
            return bindQuantity(product, options.get(0));
        }
        return false;
    }

    /**
     * Rows flagged as last get an immediate full bind, which ends bind's chain.
     */
    private boolean bindIfFlagged(ProductViewModel product, boolean isLast, boolean editable)
    {
        if (isLast) {
            bindProduct(product, editable);
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * Each call resets every view in the row and always hides the divider, so showDivider must run
     * after bind for the divider to appear.
     */
    private void bindProduct(ProductViewModel product, boolean editable)
    {
        final Product productData = product.getProduct();
        bindImage(productData);
        bindName(productData);
        bindAddButton(productData);
        bindAddButtons(product, editable);
        bindContinueIcon(productData);
        bindRemoveButton(productData);
        bindMainClick(productData);
        bindPrice(productData);
        bindDescription(productData);
        bindQuantityText(productData);
        setDividerVisibility(View.GONE);
    }

    // An Integer payload is the new quantity; returns false in that case.
    private boolean bindQuantity(ProductViewModel productViewModel, Object payload)
    {
        final Product product = productViewModel.getProduct();
        boolean result = true;
        // Any other payload leaves the quantity unchanged, but the plus, minus and count views are
        // still refreshed below.
        if (payload instanceof Integer) {
            product.setQuantity((Integer) payload);
            result = false;
        }
        bindAddButton(product);
        bindRemoveButton(product);
        bindQuantityText(product);
        return result;
    }

    private void setDividerVisibility(int visibility)
    {
        mDividerLine.setVisibility(visibility);
    }

    private void bindContinueIcon(final Product product)
    {
        mContinueExtras.setVisibility(product.getNumberOptions() == 0 ? View.GONE : View.VISIBLE);
    }

    private void bindMainClick(final Product data)
    {
        // A tap anywhere on the row reports the product as added, whatever its quantity or
        // options.
        mMainContainer.setOnClickListener(v -> adapter.dispatchProductAdded(data));
    }

    private void bindRemoveButton(final Product product)
    {
        // INVISIBLE keeps the button's space, so the layout does not shift. The button appears
        // only for option-free products whose quantity is above zero.
        mRemoveBtn.setVisibility(product.getNumberOptions() == 0 && product.getQuantity() > 0 ? View.VISIBLE : View.INVISIBLE);
        mRemoveBtn.setOnClickListener(view -> {
            if (adapter != null) {
                adapter.dispatchProductRemoved(product);
            }
        });
    }

    private void bindAddButton(final Product data)
    {
        // Option-free products show the plus button; products with options keep its space but hide
        // it.
        mAddBtn.setVisibility(data.getNumberOptions() == 0 ? View.VISIBLE : View.INVISIBLE);
        mAddBtn.setOnClickListener(view -> {
            if (adapter != null) {
                adapter.dispatchProductUpdated(data);
            }
        });
    }

    private void bindQuantityText(final Product product)
    {
        mCurrentQuantity.setText(context.getString(R.string.integer_format, product.getQuantity()));
        // The text is always set, even when hidden. For example, quantity 2 with no options shows
        // the count, while quantity 0 or any option count above zero hides it.
        mCurrentQuantity.setVisibility(product.getQuantity() == 0 || product.getNumberOptions() > 0 ? View.INVISIBLE : View.VISIBLE);
    }

    private void bindDescription(final Product product)
    {
        mDescription.setText(product.getDescription());
    }

    private void bindName(final Product product)
    {
        mName.setText(product.getName());
    }

    private void bindImage(final Product product)
    {
        // An empty URL collapses the image with GONE instead of loading it.
        if (!product.getSmallImageUrl().isEmpty()) {
            mImage.setVisibility(View.VISIBLE);
            ImageUtils.loadImage(mImage, product.getSmallImageUrl(), null);
        }
        else {
            mImage.setVisibility(View.GONE);
        }
    }

    private void bindPrice(final Product product)
    {
        // A zero price hides the label entirely rather than showing a formatted zero.
        if (product.getPrice() == 0) {
            mPrice.setVisibility(View.GONE);
        }
        else {
            mPrice.setVisibility(View.VISIBLE);
            mPrice.setText(StringUtils.formatCurrency(product.getPrice(), currency));
        }
    }

    /**
     * Called separately from bind, since bindProduct always hides the divider.
     */
    public void showDivider()
    {
        setDividerVisibility(View.VISIBLE);
    }
}
