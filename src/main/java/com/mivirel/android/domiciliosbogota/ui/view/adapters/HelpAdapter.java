/*
 * Shows one card row per HelpList constant, in declaration order, and forwards taps on a row to
 * the callback. onCreateViewHolder inflates the dashboard item layout. onBindViewHolder passes the
 * constant at that position, plus first and last flags, to ItemHolder.bind. bind picks the card
 * background, fills the icon and text, and maps the constant's id to one of three callback
 * methods.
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
import com.mivirel.android.domiciliosbogota.ui.view.help.HelpList;

public class HelpAdapter extends RecyclerView.Adapter{

    private final Context context;
    private final OnHelpAdapterCallback callback;

    public HelpAdapter(final Context context, final OnHelpAdapterCallback callback){
        super();
        this.context = context;
        this.callback = callback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemHolder((ItemHolder) holder, position);
    }

    public ItemHolder createItemHolder(final ViewGroup parent, final int viewType){
        final View view = LayoutInflater.from(parent.getContext())
                                        .inflate(R.layout.layout_item_profile_dashboard, parent, false);
        return new ItemHolder(view);
    }

    public void bindItemHolder(final ItemHolder holder, final int position){
        // The row count is HelpList.values().length, so with three constants position 0 gets
        // isFirst, position 2 gets isLast and position 1 gets neither; a single constant would be
        // both first and last, and the first branch wins.
        holder.bind(HelpList.values()[position], position == 0, position == HelpList.values().length - 1);
    }

    @Override
    public int getItemCount() {
        return HelpList.values().length;
    }

    /**
     * Receives row taps; each method matches one help id from 1 to 3.
     */
    public interface OnHelpAdapterCallback{
        void onFirstItemClick();
        void onSecondItemClick();
        void onThirdItemClick();
    }

    public class ItemHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.profile_dashboard_img)
        ImageView img;

        @BindView(R.id.profile_dashboard_text)
        TextView text;

        @BindView(R.id.container)
        CardView container;

        public ItemHolder(final View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(final HelpList helpList, final boolean isFirst, final boolean isLast){
            // The top row gets rounded top corners and the bottom row rounded bottom corners.
            // Middle rows get a plain white fill, which also replaces any drawable left from an
            // earlier bind of this recycled holder.
            if (isFirst)
                container.setBackground(context.getResources().getDrawable(R.drawable.rounded_corners_top));
            else
                if (isLast)
                    container.setBackground(context.getResources().getDrawable(R.drawable.rounded_corners_bottom));
                else
                    container.setBackgroundColor(context.getResources().getColor(R.color.white));
            img.setImageResource(helpList.getIco());
            text.setText(context.getString(helpList.getText()));
            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Ids other than 1, 2 or 3 fall through the switch, and the tap does nothing.
                    switch (helpList.getId()){
                        case 1: callback.onFirstItemClick(); break;
                        case 2: callback.onSecondItemClick(); break;
                        case 3: callback.onThirdItemClick(); break;
                    }
                }
            });
        }

    }
}
