/*
 * Binds a list of Promo objects to rows of layout_item_promos, showing the name, an optional
 * rating and a banner image, and sends taps to the PromotionsView. onBindViewHolder also animates
 * each bound row, picking the direction by comparing its position with the previously bound one,
 * which is kept in lastPosition between calls. ItemHolder looks up its child views once in its
 * constructor, so bind only sets values and listeners.
 */
package com.mivirel.android.domiciliosbogota.ui.view.adapters;

import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.common.utils.ImageUtils;
import com.mivirel.android.domiciliosbogota.model.promos.Promo;
import com.mivirel.android.domiciliosbogota.ui.mvp.promos.PromotionsView;
import com.mivirel.android.domiciliosbogota.ui.utils.AnimationUtils;

import java.util.List;

public class PromosAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<Promo> promos;
    private final PromotionsView view;
    private final Resources resources;
    /**
     * Position of the most recently bound row. It starts at 0, so a first bind at position 0 takes
     * the false branch.
     */
    private int lastPosition = 0;

    public PromosAdapter(List<Promo> promos, PromotionsView view, Resources resources) {
        this.promos = promos;
        this.view = view;
        this.resources = resources;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(R.layout.layout_item_promos, parent, false);
        return new ItemHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ItemHolder) holder).bind(promos.get(position), position);

        // Animate differently depending on the scroll direction
        if (position > lastPosition) {
            // Example: binding 6 right after 5 passes true, while binding 4 after 5, or 5 again,
            // passes false.
            AnimationUtils.animateItem(((ItemHolder) holder).itemView, true, 400);
        } else {
            AnimationUtils.animateItem(((ItemHolder) holder).itemView, false, 400);

        }
        // Updated after every bind, so the next comparison is against this row.
        lastPosition = position;
    }

    @Override
    public int getItemCount() {
        return promos.size();
    }

    public class ItemHolder extends RecyclerView.ViewHolder {
        private View container;
        private ImageView bannerImage;
        private TextView nameText;
        private RatingBar ratingBar;
        private Button orderButton;
        private View itemView;
        private int lastIndex = -1;

        public ItemHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            this.bannerImage = (ImageView) itemView.findViewById(R.id.promo_iv);
            this.nameText = (TextView) itemView.findViewById(R.id.promo_name);
            this.ratingBar = (RatingBar) itemView.findViewById(R.id.promo_rating);
            this.container = itemView.findViewById(R.id.container);
            this.orderButton = (Button) itemView.findViewById(R.id.promo_order_now_btn);
        }

        public void bind(final Promo promo, int position) {
            this.nameText.setText(promo.getName());
            // A null or empty rating hides the bar with GONE, which also frees its space.
            // Otherwise the text must parse as a float, or Float.parseFloat throws
            // NumberFormatException.
            if (promo.getRating() != null && !promo.getRating().isEmpty()) {
                this.ratingBar.setVisibility(View.VISIBLE);
                this.ratingBar.setRating(Float.parseFloat(promo.getRating()));
            } else {
                this.ratingBar.setVisibility(View.GONE);
            }

            ImageUtils.loadImage(bannerImage, promo.getBannerPath(), R.drawable.darker_pattern, null);
            // The card and the order button both open the same promo detail, so either tap behaves
            // the same way.
            this.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    view.showPromoDetail(promo);
                }
            });
            this.orderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    view.showPromoDetail(promo);
                }
            });
        }
    }
}
