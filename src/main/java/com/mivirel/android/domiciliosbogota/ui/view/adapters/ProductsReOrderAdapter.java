/*
 * Lists the products of a past order in a RecyclerView, one row per product: quantity, name, total
 * price including extras, and the extras themselves. Holders are inflated in onCreateViewHolder
 * and filled by ItemHolder.bindProduct, which builds the extras text line by line from the
 * product's details.
 */
package com.mivirel.android.domiciliosbogota.ui.view.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.common.utils.StringUtils;
import com.mivirel.android.domiciliosbogota.model.common.Currency;
import com.mivirel.android.domiciliosbogota.model.re_order.ProductItems;
import com.mivirel.android.domiciliosbogota.model.re_order.ProductItemsDetails;

import java.util.List;

public class ProductsReOrderAdapter extends RecyclerView.Adapter {

    private final List<ProductItems> products;
    private final Currency           currency;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ItemHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateItemHolder(parent, viewType);
    }

    public ProductsReOrderAdapter(final List<ProductItems> products, final Currency currency) {
        this.products = products;
        this.currency = currency;
    }

    public ItemHolder inflateItemHolder(final ViewGroup parent, final int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_item_products_re_order, parent, false);
        return new ItemHolder(v);
    }

    public void bindItem(final ItemHolder itemHolder, final int position) {
        itemHolder.bindProduct(products.get(position));
    }

    @Override
    public int getItemCount() {
        // A null product list is treated as empty, so the RecyclerView shows no rows instead of
        // throwing.
        return products != null ? products.size() : 0;
    }

    public class ItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.product_quantity_tv)
        TextView productQuantityTv;
        @BindView(R.id.product_extras_tv)
        TextView productExtrasTv;
        @BindView(R.id.product_price_tv)
        TextView productPriceTv;
        @BindView(R.id.product_name_tv)
        TextView productNameTv;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void bindProduct(final ProductItems product) {
            productQuantityTv.setText(product.getQuantity());
            productNameTv.setText(product.getName());
            // The price shown is the product's total with extras, so the extras listed below are
            // already included in it.
            productPriceTv.setText(StringUtils.formatCurrency(product.getTotalWithExtras(), currency));
            StringBuilder productExtras = new StringBuilder();
            for (ProductItemsDetails detail : product.getDetails()) {
                // A newline goes in only before the second and later extras, so the text never
                // starts with a blank line. No details at all leaves the text empty.
                if(productExtras.length() != 0)
                    productExtras.append("\n");
                // Each line reads "name + formatted price". Example: details Cheese at "1500" and
                // Bacon at "2000" give two lines, each price formatted in the list's currency. A
                // price that is not numeric makes parseDouble throw NumberFormatException.
                productExtras.append(detail.getName()).append(" + ")
                        .append(StringUtils.formatCurrency(Double.parseDouble(detail.getPrice()), currency));
            }
            productExtrasTv.setText(productExtras.toString());
        }

    }
}
