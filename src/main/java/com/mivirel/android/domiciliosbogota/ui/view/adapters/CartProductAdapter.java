/*
 * Lists the products in a cart, one row per product showing the quantity, the full price in the
 * given currency, the name and the chosen extras. The plus, minus and popup delete controls only
 * call back into OnProductChangedFromCart. The adapter changes its own list only in updateProduct,
 * which drops a product whose quantity reached zero and redraws everything. The context used to
 * build the extras lines is captured in createCartProductViewHolder, so binding relies on a holder
 * having been created first.
 */
package com.mivirel.android.domiciliosbogota.ui.view.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.common.utils.StringUtils;
import com.mivirel.android.domiciliosbogota.model.common.Currency;
import com.mivirel.android.domiciliosbogota.model.establishment.menu.categories.product.Product;
import com.mivirel.android.domiciliosbogota.model.establishment.menu.extras.Extras;
import com.mivirel.android.domiciliosbogota.model.establishment.menu.extras.ExtrasGroup;

import java.util.List;

public class CartProductAdapter extends RecyclerView.Adapter {

    private List<Product> products;
    /**
     * Set from the parent in createCartProductViewHolder, and used to create the extras TextViews
     * and to format their strings.
     */
    private Context context;
    private final OnProductChangedFromCart listener;
    private final Currency currency;

    public CartProductAdapter(List<Product> products, OnProductChangedFromCart listener, Currency currency) {
        this.products = products;
        this.listener = listener;
        this.currency = currency;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCartProductViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((CartProductViewHolder) holder, position);
    }

    public CartProductViewHolder createCartProductViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.layout_item_cart_product, parent, false);
        context = parent.getContext();
        return new CartProductViewHolder(view);
    }

    public void bindViewHolder(CartProductViewHolder holder, int position) {
        final Product product = products.get(position);
        // Removes the extras lines left by whichever product this recycled holder showed before;
        // without this, lines would pile up on every rebind.
        holder.mExtrasContainer.removeAllViews();
        holder.mProductQuantityTv.setText(String.valueOf(product.getQuantity()));
        holder.mPriceTv.setText(StringUtils.formatCurrency(product.getFullPrice(), currency));
        holder.mProductNameTv.setText(product.getName());

        // The click listeners capture this bind's product and only report the change, leaving the
        // quantity and the list to the listener and updateProduct.
        holder.mMinusBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null) {
                    listener.onQuantityDecreased(product);
                }
            }
        });
        holder.mPlusBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null) {
                    listener.onQuantityIncreased(product);
                }
            }
        });
        bindExtrasGroups(holder, product);
        setupPopupMenu(holder, product);
    }

    private void bindExtrasGroups(CartProductViewHolder holder, Product product) {
        // With a null group list nothing is added and the container's visibility is left as it
        // was.
        if (product.getExtrasGroupList() != null) {
            holder.mExtrasContainer.setVisibility(View.VISIBLE);

            for (int i = 0; i < product.getExtrasGroupList().size(); i++) {
                bindExtrasGroup(holder, product.getExtrasGroupList().get(i));
            }
        }
    }

    private void bindExtrasGroup(CartProductViewHolder holder, ExtrasGroup extrasGroup) {
        // An unselected group adds neither a title nor its extras; a selected group adds a bold
        // title line followed by its extras.
        if (extrasGroup.hasBeenSelected()) {
            TextView tvExtraGroup = new TextView(context);
            tvExtraGroup.setTextAppearance(context, R.style.Delivery_TextViewSmall_PrimaryBlack);
            tvExtraGroup.setTypeface(null, Typeface.BOLD);
            tvExtraGroup.setText(extrasGroup.getTitleName());
            holder.mExtrasContainer.addView(tvExtraGroup);
            bindExtras(holder, extrasGroup);
        }
    }

    private void bindExtras(CartProductViewHolder holder, ExtrasGroup extrasGroup) {
        for (int i = 0; i < extrasGroup.getExtrasList().size(); i++) {
            Extras extras = extrasGroup.getExtrasList().get(i);
            // Null entries and extras without a value are skipped.
            if (extras == null || !extras.hasAValue()) {
                continue;
            }
            int count = 0;
            // The do-while adds one line before checking, so a quantity of 3 adds three identical
            // lines and a quantity of 0 or 1 adds one.
            do {
                bindExtra(holder, extras);
                count++;
            } while (count < extras.getQuantity());
        }
    }

    private void bindExtra(CartProductViewHolder holder, Extras extras) {
        TextView tvExtra = new TextView(context);
        tvExtra.setTypeface(null, Typeface.NORMAL);
        tvExtra.setTextAppearance(context, R.style.Delivery_TextViewSmall_ThirdBlack);
        // The text comes from the extras_format string resource, with the extra's name and its
        // formatted price as the two arguments.
        String str = context.getString( R.string.extras_format,
                extras.getName(),
                StringUtils.formatCurrency(extras.getPrice(), currency));
        tvExtra.setText(str);
        holder.mExtrasContainer.addView(tvExtra);
    }

    @Override
    public int getItemCount() {
        return products != null ? products.size() : 0;
    }

    public void updateProduct(final Product product) {
        // Only a quantity of 0 removes the product, through List.remove, which matches by
        // Product.equals. Any other quantity just triggers a full redraw to show the new values.
        if (product.getQuantity() == 0) {
            products.remove(product);
        }
        notifyDataSetChanged();
    }

    private void setupPopupMenu(CartProductViewHolder holder, final Product product) {
        holder.mPopUpMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is cast to AppCompatActivity to serve as the menu's context, so it
                // must be an activity or the cast throws.
                PopupMenu popUpMenu = new PopupMenu((AppCompatActivity) listener, v);
                popUpMenu.getMenuInflater().inflate(R.menu.popup_menu_product_cart, popUpMenu.getMenu());
                popUpMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            // Reports the deletion to the listener; removing the row is left to
                            // the caller.
                            case R.id.menu_delete:
                                listener.onProductDeleted(product);
                                return true;
                            default:
                                return false;
                        }
                    }
                });
                popUpMenu.show();
            }
        });
    }

    static class CartProductViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cart_product_quantity_tv)
        TextView mProductQuantityTv;
        @BindView(R.id.cart_product_price)
        TextView mPriceTv;
        @BindView(R.id.product_plus_quantity_view)
        View mPlusBtn;
        @BindView(R.id.product_minus_quantity_view)
        View mMinusBtn;
        @BindView(R.id.product_extras_container)
        ViewGroup mExtrasContainer;
        @BindView(R.id.popup_menu_img)
        ImageView mPopUpMenu;
        @BindView(R.id.cart_product_name)
        TextView mProductNameTv;

        CartProductViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Callbacks for the row controls, each receiving the Product instance taken from the adapter's
     * list.
     */
    public interface OnProductChangedFromCart {
        void onQuantityIncreased(Product product);

        void onQuantityDecreased(Product product);
        void onProductDeleted(Product product);
    }
}
