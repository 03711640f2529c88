/*
 * Lists the user's saved credit cards in a RecyclerView. Each row shows the masked alias with a
 * brand icon and an overflow button. Tapping the button opens a popup menu and records that row's
 * card and position in shared adapter state. The adapter is also the menu's click listener, so
 * choosing delete hands the recorded pair to the profile view. The view is then expected to call
 * removeSelectedCard, which drops the recorded card and resets the selection; getSelectedCard
 * exposes the pending card in between.
 */
package com.mivirel.android.domiciliosbogota.ui.view.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.appsee.Appsee;
import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.model.credit_cards.CreditCard;
import com.mivirel.android.domiciliosbogota.ui.mvp.profile.profile_data.profile_credit_cards.ProfileCreditCardsView;

import java.util.List;

public class CreditCardsAdapter extends RecyclerView.Adapter implements PopupMenu.OnMenuItemClickListener {

    private final List<CreditCard> cards;
    final private ProfileCreditCardsView profileView;
    private final Context context;
    /**
     * Position and card of the row whose popup menu was opened most recently. Set in showPopupMenu
     * and reset by removeSelectedCard.
     */
    private int selectedPosition = 0;
    private CreditCard selectedCard;

    public CreditCardsAdapter(List<CreditCard> cards, Context context, ProfileCreditCardsView profileView) {
        this.cards = cards;
        this.context = context;
        this.profileView = profileView;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from createItemHolder, so the cast to ItemHolder holds.
        bindItemHolder((ItemHolder) holder, position);
    }

    public ItemHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_credit_cards,
                parent, false);
        // Appsee marks the RecyclerView parent as sensitive, not the row view, and does so on
        // every holder creation.
        Appsee.markViewAsSensitive(parent);
        return new ItemHolder(view);
    }

    public void bindItemHolder(ItemHolder holder, int position) {
        holder.bind(cards.get(position), position);
    }

    public CreditCard getSelectedCard() {
        return selectedCard;
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_delete:
                // The delete item removes nothing itself; it passes the recorded position and card
                // to the profile view through updateCard. Other menu ids return false, so they are
                // not consumed.
                profileView.updateCard(selectedPosition, selectedCard);
                return true;
            default:
                return false;
        }
    }

    public class ItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.credit_card_number)
        TextView numberText;
        @BindView(R.id.popup_menu_img)
        ImageView popUpMenu;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Runs on every bind, so the click listener is replaced each time and captures this row's
         * current card and position.
         */
        public void bind(final CreditCard card, final int position) {

            popUpMenu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showPopupMenu(card, position, view);
                }
            });
            // The alias is inserted into the credit_card_number string resource.
            numberText.setText(context.getResources().getString(R.string.credit_card_number, card.getAlias()));
            Drawable d;
            // Maps the lowercased brand to an icon. An unknown brand yields a null drawable, which
            // also clears any icon left over from a recycled row.
            switch (card.getBrand().toLowerCase()) {
                case "amex":
                    d = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_amex_28_dp, null);
                    break;
                case "visa":
                    d = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_visa_28_dp, null);
                    break;
                case "mastercard":
                    d = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_mc_28_dp, null);
                    break;
                case "diners":
                    d = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_diners_28_dp, null);
                    break;
                default:
                    d = null;
                    break;
            }
            // Puts the icon at the left of the number text at its intrinsic size, with no other
            // compound drawables.
            numberText.setCompoundDrawablesWithIntrinsicBounds(d, null, null, null);
        }

        public void showPopupMenu(CreditCard card, int position, View view) {
            // The menu is anchored to the tapped button with END gravity and is filled from the
            // popup_menu_address menu resource.
            PopupMenu popupMenu = new PopupMenu(view.getContext(), view, Gravity.END);
            popupMenu.getMenuInflater().inflate(R.menu.popup_menu_address, popupMenu.getMenu());
            // The selection is recorded before the menu is shown, so onMenuItemClick reads this
            // row's card and position.
            selectedPosition = position;
            selectedCard = card;
            popupMenu.setOnMenuItemClickListener(CreditCardsAdapter.this);
            popupMenu.show();
        }
    }

    public void removeSelectedCard() {
        // Notifies removal at the recorded position, then removes the card from the list by
        // equality. It then rebinds rows from that position on, so their captured positions match
        // the new indices. Finally the selection resets to position 0 and a null card.
        notifyItemRemoved(selectedPosition);
        cards.remove(selectedCard);
        notifyItemRangeChanged(selectedPosition, getItemCount());
        selectedPosition = 0;
        selectedCard = null;
    }

}
