/*
 * Screen contract for past orders: a presenter passes the filtered list of orders, a count to
 * display, and a loading state.
 */
package com.mivirel.android.domiciliosbogota.ui.mvp.re_order;

import com.mivirel.android.domiciliosbogota.model.re_order.ReOrderResponseData;
import com.mivirel.android.domiciliosbogota.ui.mvp.common.DeliveryView;

import java.util.List;

public interface OrderRecordView extends DeliveryView {
    public void onFilterChanged(List<ReOrderResponseData> orders);
    public void showCount(int count);
    public void showLoading();
}
