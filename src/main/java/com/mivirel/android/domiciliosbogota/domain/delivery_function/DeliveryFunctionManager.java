/*
 * Receives either the computed delivery price or an error message.
 */
package com.mivirel.android.domiciliosbogota.domain.delivery_function;

public interface DeliveryFunctionManager {
    void onResult(double delivery_function);

    void onError(String errorMessage);
}
