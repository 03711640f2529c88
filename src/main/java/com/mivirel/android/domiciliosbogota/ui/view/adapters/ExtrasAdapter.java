/*
 * Shows a product's extras as a RecyclerView list: a product header on top, one row per extras
 * drawer, and a footer with quantity buttons, total price and an add button. Each adapter position
 * is its own view type, so onCreateViewHolder picks what to build from the position alone, and
 * body rows are built once by their drawer rather than rebound. The drawer list is read lazily
 * from the product in getItemCount, and the other position methods rely on that. Footer clicks go
 * to the ExtrasPresenter reached through the activity or to the ExtrasView, and setProduct redraws
 * the footer.
 */
package com.mivirel.android.domiciliosbogota.ui.view.adapters;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brandongogetap.stickyheaders.exposed.StickyHeaderHandler;
import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.common.utils.ImageUtils;
import com.mivirel.android.domiciliosbogota.common.utils.StringUtils;
import com.mivirel.android.domiciliosbogota.model.common.Currency;
import com.mivirel.android.domiciliosbogota.model.establishment.menu.categories.product.Product;
import com.mivirel.android.domiciliosbogota.ui.mvp.establishments.menu.extras.ExtrasPresenter;
import com.mivirel.android.domiciliosbogota.ui.mvp.establishments.menu.extras.ExtrasView;
import com.mivirel.android.domiciliosbogota.ui.utils.AnimationUtils;
import com.mivirel.android.domiciliosbogota.ui.view.common.DeliveryTarget;
import com.mivirel.android.domiciliosbogota.ui.view.common.extras_drawer.ExtrasDrawer;
import com.mivirel.android.domiciliosbogota.ui.view.establishments.menu.extras.ExtrasActivity;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class ExtrasAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements StickyHeaderHandler {

    /**
     * Used to reach the activity's presenter, which footer actions cast to ExtrasPresenter.
     */
    private final ExtrasActivity activity;
    private Product product;
    /**
     * Null until the first getItemCount call, then kept; setProduct does not reload it.
     */
    private List<ExtrasDrawer> drawers;
    private final Currency currency;
    private final ExtrasView extrasView;
    /**
     * Held for callers through getExpanded and setExpanded; the row layout logic here does not
     * depend on it.
     */
    private boolean expanded;

    public ExtrasAdapter(ExtrasActivity activity, Product product, Currency currency, ExtrasView view) {
        this.activity = activity;
        this.product = product;
        this.currency = currency;
        this.extrasView = view;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // viewType equals the position (see getItemViewType), so with 3 drawers type 0 builds the
        // header, type 4 the footer (4 > 3), and types 1 to 3 bodies from drawers 0 to 2.
        return isHeaderPosition(viewType) ?
                createHeaderHolder(parent) : isFooterPosition(viewType) ?
                createFooterHolder(parent) : createBodyHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Body holders get no bind step: their content came from the drawer when the holder was
        // created.
        if (holder instanceof HeaderHolder) {
            ((HeaderHolder)holder).bind();
        } else if (holder instanceof FooterHolder) {
            ((FooterHolder)holder).bind();
        }
    }

    @Override
    public int getItemCount() {
        // Loading here means drawers exists before RecyclerView asks for view types or holders;
        // isFooterPosition, createBodyHolder and getAdapterData read it without a null check.
        if (drawers == null) {
            drawers = product.getAllGroupDrawer();
        }
        // Two extra rows: the header at position 0 and the footer at drawers.size() + 1.
        return drawers.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row a distinct view type, so a holder built for one
        // drawer is never reused at another position.
        return position;
    }

    public void setProduct(Product product) {
        this.product = product;
        // Only the last row, the footer, is notified, so quantity and price redraw from the new
        // product while the header is not refreshed by this call.
        notifyItemChanged(getItemCount() - 1);
    }

    private boolean isFooterPosition(int position) {
        // With n drawers the footer sits at n + 1, the only valid position greater than n.
        return position > drawers.size();
    }

    private boolean isHeaderPosition(int position) {
        return position == 0;
    }

    public boolean getExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    private HeaderHolder createHeaderHolder(ViewGroup parent) {
        View headerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_extras_header, parent, false);
        return new HeaderHolder(headerView);
    }

    private FooterHolder createFooterHolder(ViewGroup parent) {
        View footerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_extras_footer, parent, false);
        return new FooterHolder(footerView);
    }

    private BodyHolder createBodyHolder(ViewGroup parent, int viewType) {
        // viewType - 1 maps position 1 to drawers.get(0); the drawer builds the whole row view,
        // given the currency and the ExtrasView.
        return new BodyHolder(drawers.get(viewType - 1).createView(parent, currency, extrasView));
    }

    @Override
    public List<?> getAdapterData() {
        // Mirrors adapter positions for the sticky-header handler: null at index 0 for the header
        // and null after the last drawer for the footer, so 2 drawers give [null, d0, d1, null],
        // size 4, matching getItemCount.
        List<Object> stickyIndexes = new ArrayList<>(drawers);
        stickyIndexes.add(0, null);
        // After the first insert the list holds drawers.size() + 1 items, so this index appends at
        // the end.
        stickyIndexes.add(drawers.size() + 1, null);
        return stickyIndexes;
    }

    private class BodyHolder extends RecyclerView.ViewHolder {

        BodyHolder(View itemView) {
            super(itemView);
        }
    }

    public class HeaderHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.product_logo_img) ImageView logoImg;
        @BindView(R.id.title_tv) TextView titleTv;
        @BindView(R.id.subtitle_tv) TextView subtitleTv;

        public HeaderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind() {
            // The large image is requested only when its URL has non-blank text; otherwise the
            // logo is hidden at once.
            if (product.getLargeImageUrl() != null && !product.getLargeImageUrl().trim().isEmpty()) {
                // The callbacks hide the logo while loading, then show it with the bitmap on
                // success, or make it visible again on failure.
                ImageUtils.loadImage(logoImg, product.getLargeImageUrl(), R.drawable.pattern_placeholder_extras, new DeliveryTarget() {
                    @Override
                    public void onBitmapFailed(Drawable errorDrawable) {
                        super.onBitmapFailed(errorDrawable);
                        logoImg.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {
                        super.onPrepareLoad(placeHolderDrawable);
                        logoImg.setVisibility(View.GONE);
                    }

                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                        super.onBitmapLoaded(bitmap, from);
                        logoImg.setImageBitmap(bitmap);
                        logoImg.setVisibility(View.VISIBLE);
                    }
                });
            } else {
                logoImg.setVisibility(View.GONE);
            }

            titleTv.setText(product.getName());

            // The subtitle takes space only when the description has non-blank text.
            if (product.getDescription() != null && !product.getDescription().trim().isEmpty()) {
                subtitleTv.setVisibility(View.VISIBLE);
                subtitleTv.setText(product.getDescription());
            } else {
                subtitleTv.setVisibility(View.GONE);
            }
        }
    }

    public class FooterHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.minus_btn) ImageButton minusBtn;
        @BindView(R.id.plus_btn) ImageButton plusBtn;
        @BindView(R.id.quantity_tv) TextView quantityTv;
        @BindView(R.id.delivery_price_tv) TextView deliveryPriceTv;
        @BindView(R.id.add_to_delivery_layout) CardView addToDeliveryLayout;

        public FooterHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind() {
            // The quantity fades in only when the shown text differs from the product's quantity,
            // so a rebind with the same quantity does not flash it.
            if (!quantityTv.getText().equals(String.valueOf(product.getQuantity()))) {
                AnimationUtils.fadeInSet(quantityTv, 800).start();
            }
            quantityTv.setText(String.valueOf(product.getQuantity()));

            // Total = (extras price + unit price) × quantity, e.g. (2000 + 10000) × 3 = 36000,
            // formatted in the adapter's currency; unlike the quantity, it fades in on every bind.
            deliveryPriceTv.setText(StringUtils.formatCurrency((product.getExtrasPrice() + product.getPrice()) * product.getQuantity(), currency));
            AnimationUtils.fadeInSet(deliveryPriceTv, 1200).start();

            // The holder itself receives all three clicks, and onClick tells them apart by view
            // id.
            minusBtn.setOnClickListener(this);
            plusBtn.setOnClickListener(this);
            addToDeliveryLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.minus_btn) {
                // The minus button stops at 1, so this path never takes the quantity below one.
                if (product.getQuantity() > 1) {
                    updateQuantity(product.getQuantity() - 1);
                }
            } else if (v.getId() == R.id.plus_btn) {
                // The increment has no upper bound here and goes through extrasView.setQuantity
                // rather than updateQuantity.
                extrasView.setQuantity(product.getQuantity() + 1);
            } else if (v.getId() == R.id.add_to_delivery_layout) {
                addToDelivery();
            }
        }

        /**
         * Hands the product, with its chosen extras, to the presenter's validateExtras.
         */
        private void addToDelivery() {
            ((ExtrasPresenter)activity.getPresenter()).validateExtras(product);
        }

        /**
         * The new quantity is written into the shared product before loadTotalPrice runs, so the
         * presenter computes from the updated value.
         */
        private void updateQuantity(int quantity) {
            product.setQuantity(quantity);
            ((ExtrasPresenter)activity.getPresenter()).loadTotalPrice(product);
        }
    }
}
