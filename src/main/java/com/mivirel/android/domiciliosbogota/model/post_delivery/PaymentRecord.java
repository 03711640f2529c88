/*
 * Describes one payment made for a delivery: amount, card brand and alias, voucher, a status, and
 * the creation date and hour kept as separate strings. Each status carries the Android string and
 * color resource IDs used to show it, so a screen can render the label and tint from the enum
 * alone.
 */
package com.mivirel.android.domiciliosbogota.model.post_delivery;

import com.mivirel.android.adomicilioya.R;

public class PaymentRecord {

    public enum PaymentRecordStatus{
        /**
         * REJECTED and REFUND use the same color resource, so only their text tells them apart.
         */
        REJECTED(R.string.rejected, R.color.coral_pink),
        PENDING(R.string.pending, R.color.blue_checkout),
        REFUND(R.string.refund, R.color.coral_pink),
        PAID(R.string.paid, R.color.green_primary);

        /**
         * These are resource IDs from R, not the text or color values themselves; they must be
         * resolved through a Context's resources.
         */
        private final int text;
        private final int color;

        PaymentRecordStatus(int text, int color) {
            this.text = text;
            this.color = color;
        }

        public int getText() {
            return text;
        }

        public int getColor() {
            return color;
        }
    }


    private int id;
    private String deliveryId;
    private String dateCreated;
    private String hourCreated;
    private String brand;
    private String alias;
    private double total;
    /**
     * Null until set, so callers reading text or color from it must handle the unset case.
     */
    private PaymentRecordStatus status;
    private String voucher;

    public void setVoucher(String voucher) {
        this.voucher = voucher;
    }

    public String getVoucher() {
        return voucher;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDeliveryId() {
        return deliveryId;
    }

    public void setDeliveryId(String deliveryId) {
        this.deliveryId = deliveryId;
    }

    public String getDateCreated() {
        return dateCreated;
    }

    public void setDateCreated(String dateCreated) {
        this.dateCreated = dateCreated;
    }

    public String getHourCreated() {
        return hourCreated;
    }

    public void setHourCreated(String hourCreated) {
        this.hourCreated = hourCreated;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public PaymentRecordStatus getStatus() {
        return status;
    }

    public void setStatus(PaymentRecordStatus status) {
        this.status = status;
    }

}
