/*
 * Screen contract for the re-order screen: a presenter fills in the order's texts one at a time,
 * shows the order and its filtered product items with a count, and enables or disables submission.
 * It also reports loading, plain messages and a success-or-failure result, and can clear the form.
 */
package com.mivirel.android.domiciliosbogota.ui.mvp.re_order;

import com.mivirel.android.domiciliosbogota.model.re_order.ProductItems;
import com.mivirel.android.domiciliosbogota.model.re_order.ReOrderResponseData;
import com.mivirel.android.domiciliosbogota.ui.mvp.common.DeliveryView;

import java.util.List;

public interface ReOrderView extends DeliveryView {

    public void showTitle(String title);
    public void showSubtitle(String subtitle);
    public void showPriceText(String priceText);
    public void showTotalText(String totalText);
    public void showDateText(String dateText);
    public void showStatusText(String statusText);

    public void showNoteText(String text);
    public void showLabelText(String labelText);
    public void showHintText(String hintText);


    /**
     * Takes a boxed Boolean, unlike setLoading, which takes a primitive.
     */
    public void setSubmitEnabled(Boolean enabled);


    public void setLoading(boolean loading);

    public void showMessage(String message);

    public void showResult(boolean success, String message);

    public void clearForm();

    public void hideLoading();

    public void showReOrder(ReOrderResponseData reOrder);
    public void onFilterChanged(List<ProductItems> items);
    public void showItemCount(int count);
    public void showLoading();
}
