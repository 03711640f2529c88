/*
 * Shows promo banners in a RecyclerView, one image row per Promo, loading each image from the
 * promo's banner path and sending taps on it to the PromotionsBannerView. onCreateViewHolder and
 * onBindViewHolder forward to the public createHolder and bindHolder, so code outside the
 * RecyclerView can build and fill holders the same way.
 */
package com.mivirel.android.domiciliosbogota.ui.view.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.common.utils.ImageUtils;
import com.mivirel.android.domiciliosbogota.model.promos.Promo;
import com.mivirel.android.domiciliosbogota.ui.mvp.promos.PromotionsBannerView;

import java.util.List;

public class PromotionsBannerAdapter extends RecyclerView.Adapter{
    private final List<Promo> promos;
    private final Context context;
    private final PromotionsBannerView view;

    public PromotionsBannerAdapter(List<Promo> promos, Context context, PromotionsBannerView view){
        this.promos = promos;
        this.context = context;
        this.view = view;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is passed along, but createHolder does not use it, so every row comes from
        // item_promo_banner.
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns holders made by createHolder.
        bindHolder((ItemHolder)holder, position);
    }

    public ItemHolder createHolder(ViewGroup parent, int viewType){
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(R.layout.item_promo_banner, parent, false);
        return new ItemHolder(v);
    }

    public void bindHolder(ItemHolder holder, int position){
        final  Promo p = promos.get(position);
        holder.bind(p);
    }

    @Override
    public int getItemCount() {
        return promos.size();
    }

    public class ItemHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.promo_banner_img)
        ImageView mPromoImg;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(final Promo promo){
            ImageUtils.loadImage(mPromoImg, promo.getBannerPath(), R.drawable.darker_pattern, null);
            // The listener captures this promo, so each bind replaces the previous one and a tap
            // reports the promo the row currently shows.
            mPromoImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    view.showPromo(promo);
                }
            });
        }
    }
}
