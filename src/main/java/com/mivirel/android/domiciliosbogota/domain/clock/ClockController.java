/*
 * Keeps the offset between the device clock and a server clock, in whole seconds. startSync stores
 * the callback and sends the current device time to NoSignApi, which answers through onTimeSynced
 * or onSyncError on this same object. Success stores the offset and calls onSyncSuccess, while
 * failure wraps the cause in a DeliveryException for onSyncFailure. getCorrectedTime adds the
 * stored offset to the device time, and isNotSynced reports whether an offset has arrived yet.
 */
package com.mivirel.android.domiciliosbogota.domain.clock;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.clients.api.no_signature.NoSignApi;
import com.mivirel.android.domiciliosbogota.common.utils.Log;
import com.mivirel.android.domiciliosbogota.domain.exception.DeliveryException;

public class ClockController implements NoSignApi.SyncCallback, ClockInteractor {

    private static final String logTag = ClockController.class.getSimpleName();

    private final NoSignApi noSignApi;

    private Callback callback;
    /**
     * Null until the first successful sync; it is boxed so that "no offset yet" stays distinct
     * from an offset of zero.
     */
    private Long timeDelay;

    public ClockController(NoSignApi noSignApi) {
        this.noSignApi = noSignApi;
    }

    @Override
    public void startSync(Callback callback) {
        this.callback = callback;
        noSignApi.syncTime(currentTimeSeconds(), this);
    }

    private long currentTimeSeconds() {
        return System.currentTimeMillis() / 1000;
    }

    @Override
    public void onTimeSynced(long timeDelay) {
        this.timeDelay = timeDelay;
        Log.debug(logTag, DeliveryException.LOG_PREFIX + " Sync clock success, timeDelay: " + timeDelay);
        callback.onSyncSuccess();
    }

    @Override
    public long getCorrectedTime() {
        long currentTimeSeconds = currentTimeSeconds();
        // Before any sync the offset counts as 0, so the raw device time is returned; with a
        // device time of 1000 and an offset of -5 the result is 995.
        return currentTimeSeconds + (timeDelay != null ? timeDelay : 0);
    }

    @Override
    public void onSyncError(Throwable cause) {
        Log.error(logTag, DeliveryException.LOG_PREFIX + " Sync clock failure", cause);
        callback.onSyncFailure(new DeliveryException(cause.getMessage(), R.string.load_error));
    }

    @Override
    public boolean isNotSynced() {
        return timeDelay == null;
    }
}
