/*
 * Contract for syncing the clock with a server and reading the corrected time in seconds, with
 * results arriving through Callback.
 */
package com.mivirel.android.domiciliosbogota.domain.clock;

import com.mivirel.android.domiciliosbogota.domain.exception.DeliveryException;

public interface ClockInteractor {

    void startSync(Callback callback);

    long getCorrectedTime();

    boolean isNotSynced();

    interface Callback {

        void onSyncSuccess();

        void onSyncFailure(DeliveryException exception);
    }
}
