/*
 * Lets a listener receive a loaded, non-null Toolbar.
 */
package com.mivirel.android.domiciliosbogota.ui.view.common;

import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;

public interface ViewLoaderCallback {

    void onToolbarLoaded(@NonNull Toolbar toolbar);
}
