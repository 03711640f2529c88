/*
 * Declares an empty class with no fields or methods, so its instances carry no data.
 */
package com.mivirel.android.domiciliosbogota.model.checkout;

public class CouponSend {
}
