package com.mivirel.android.domiciliosbogota.ui.mvp.post_checkout;

import com.mivirel.android.domiciliosbogota.ui.mvp.common.DeliveryView;

/**
 * Voucher screen contract with one added call, which shows the voucher.
 */
public interface VoucherView extends DeliveryView {
    void showVoucher();
}
