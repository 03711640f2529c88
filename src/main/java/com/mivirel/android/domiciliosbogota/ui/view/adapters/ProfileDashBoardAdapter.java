/*
 * Lists one dashboard row per ProfileList constant, in declaration order, with each row's icon and
 * text taken from that constant. getItemViewType returns 0 for every position, so
 * onCreateViewHolder always builds an ItemHolder from layout_item_profile_dashboard. Each row's
 * card gets a background that depends on whether it is first, last or in between, and a tap sends
 * its constant to the ProfileDashBoardView. The Context given to the constructor supplies the
 * drawables, colors and strings used while binding.
 */
package com.mivirel.android.domiciliosbogota.ui.view.adapters;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.ui.mvp.profile.ProfileDashBoardView;
import com.mivirel.android.domiciliosbogota.ui.mvp.profile.ProfileList;

public class ProfileDashBoardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final ProfileDashBoardView view;
    private final Context context;

    /**
     * Type codes compared in onCreateViewHolder: 1 picks the header layout, and any other value
     * picks the item layout.
     */
    private final int headerViewType = 1;
    private final int itemViewType = 0;

    public ProfileDashBoardAdapter(Context context, ProfileDashBoardView view){
        this.context = context;
        this.view = view;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == headerViewType ? createHeaderHolder(parent) : createItemHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof HeaderHolder){
            final HeaderHolder headerHolder = (HeaderHolder) holder;
        }else {
            ItemHolder itemHolder = (ItemHolder) holder;
            // The position indexes straight into ProfileList.values(), the same array getItemCount
            // measures, so row n always shows the n-th constant.
            final ProfileList profileList = ProfileList.values()[position];
            itemHolder.bind(profileList, position == 0, position == ProfileList.values().length - 1);
        }
    }

    @Override
    public int getItemCount(){
        return ProfileList.values().length;
    }

    @Override
    public int getItemViewType(int position) {
        return itemViewType;
    }

    private ItemHolder createItemHolder(ViewGroup parent){
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(R.layout.layout_item_profile_dashboard, parent, false);
        return new ItemHolder(v);
    }

    private HeaderHolder createHeaderHolder(ViewGroup parent){
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(R.layout.layout_item_header_dashboard_profile, parent, false);
        return new HeaderHolder(v);
    }

    public class ItemHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.profile_dashboard_img)
        ImageView img;
        @BindView(R.id.container)
        CardView container;
        @BindView(R.id.profile_dashboard_text)
        TextView text;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        public void bind(final ProfileList profile, boolean isFirst, boolean isLast){
            // isFirst is tested before isLast, so with a single constant the one row gets the top
            // shape. With five constants, position 0 gets the top shape, 4 the bottom shape and 1
            // to 3 plain white.
            if(isFirst){
                container.setBackground(context.getResources().getDrawable(R.drawable.rounded_corners_top));
            }else if(isLast){
                container.setBackground(context.getResources().getDrawable(R.drawable.rounded_corners_bottom));
            }else{
                // Middle rows set white explicitly because a reused holder may still carry a
                // rounded background from an earlier position.
                container.setBackgroundColor(context.getResources().getColor(R.color.white));
            }

            img.setImageResource(profile.getIco());
            text.setText(context.getString(profile.getText()));
            // The listener captures the constant bound here, and each rebind replaces the
            // listener, so a tap always reports the constant the row currently shows.
            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    view.showProfileList(profile);
                }
            });
        }
    }
    public class HeaderHolder extends RecyclerView.ViewHolder{
        public HeaderHolder(View itemView) {
            super(itemView);
        }
    }
}
