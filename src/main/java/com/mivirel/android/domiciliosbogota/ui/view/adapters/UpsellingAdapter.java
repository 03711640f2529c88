/*
 * Feeds a RecyclerView with upsell product rows. Each row shows the product's small image, its
 * name, its price formatted in the adapter's currency, and a button that hands the product to the
 * listener. The product list, currency and listener are fixed at construction and read by the
 * inner holder, which is non-static so it can reach them. Images load through ImageUtils with a
 * Picasso Target: a failed load animates the image out and then removes it from layout, and an
 * empty URL removes it at once.
 */
package com.mivirel.android.domiciliosbogota.ui.view.adapters;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.common.utils.ImageUtils;
import com.mivirel.android.domiciliosbogota.common.utils.StringUtils;
import com.mivirel.android.domiciliosbogota.model.common.Currency;
import com.mivirel.android.domiciliosbogota.model.establishment.menu.categories.product.Product;
import com.mivirel.android.domiciliosbogota.ui.utils.AnimationUtils;
import com.mivirel.android.domiciliosbogota.ui.view.common.DeliveryAnimatorListener;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.List;

public class UpsellingAdapter extends RecyclerView.Adapter<UpsellingAdapter.ItemHolder> {

    /**
     * The list is assigned without copying, so getItemCount and bindItemHolder always read the
     * caller's current list.
     */
    private final List<Product> products;
    private final Currency currency;
    private final OnProductClickedFromUpselling listener;

    public UpsellingAdapter(List<Product> products, Currency currency, OnProductClickedFromUpselling listener) {
        this.products = products;
        this.currency = currency;
        this.listener = listener;
    }

    public interface OnProductClickedFromUpselling {
        void onProductAddClicked(final Product product);
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    /**
     * The row is inflated with attachToRoot false because the RecyclerView attaches the returned
     * holder's view itself.
     */
    public ItemHolder createItemHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_cart_upselling, parent, false);
        return new ItemHolder(v);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        bindItemHolder(holder, position);
    }

    /**
     * position must lie in 0..size-1, because List.get throws for anything outside that range.
     */
    public void bindItemHolder(ItemHolder holder, int position) {
        holder.bindProduct(products.get(position));
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    public class ItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.product_iv)
        ImageView productImg;
        @BindView(R.id.product_name_tv)
        TextView productNameTv;
        @BindView(R.id.btn_add_upselling)
        Button productAddBtn;
        @BindView(R.id.product_description_tv)
        TextView productDescriptionTv;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Each bind replaces the button's click listener, so a recycled holder reports the product
         * it was most recently bound to.
         */
        private void bindProduct(Product product) {

            loadProductImage(product);
            productNameTv.setText(product.getName());
            // The view named for a description is filled with the formatted price.
            productDescriptionTv.setText(StringUtils.formatCurrency(product.getPrice(), currency));
            productAddBtn.setOnClickListener(view -> listener.onProductAddClicked(product));

        }

        void loadProductImage(Product product) {

            // getSmallImageUrl must not return null here. An empty URL takes the else branch and
            // skips loading.
            if (!product.getSmallImageUrl().isEmpty()) {
                productImg.setVisibility(View.VISIBLE);
                ImageUtils.loadImage(productImg, product.getSmallImageUrl(), new Target() {


                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                        productImg.setImageBitmap(bitmap);
                        // Visibility is set again because a recycled holder may still be GONE from
                        // an earlier failed load.
                        productImg.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onBitmapFailed(Drawable errorDrawable) {
                        // The hide animation runs first, and GONE is set only when it ends, so the
                        // row keeps the image's space until the fade finishes.
                        AnimatorSet animatorSet = AnimationUtils.createHideAnimation(productImg);
                        animatorSet.addListener(new DeliveryAnimatorListener() {
                            @Override
                            public void onAnimationEnd(Animator animator) {
                                productImg.setVisibility(View.GONE);
                            }
                        });
                        animatorSet.start();

                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {

                    }
                });
            } else {
                // With no URL the image is removed without animation, and GONE collapses its space
                // in the row.
                productImg.setVisibility(View.GONE);

            }

        }


    }
}
