/*
 * Binds the fragment's RecyclerView from the inflated root and releases it again on unbind.
 */
package com.mivirel.android.domiciliosbogota.ui.view.credits;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivirel.android.adomicilioya.R;

public class CurrentCreditsFragment_ViewBinding implements Unbinder {
    private CurrentCreditsFragment fragment;

    @UiThread
    public CurrentCreditsFragment_ViewBinding(CurrentCreditsFragment fragment, View source) {
        this.fragment = fragment;

        // Fails if credits_recycler_view is absent from the layout or is not a RecyclerView.
        fragment.recyclerView = Utils.findRequiredViewAsType(source, R.id.credits_recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CurrentCreditsFragment fragment = this.fragment;
        // A second unbind finds the stored fragment already cleared and throws
        // IllegalStateException. The reference is dropped before the view field is nulled.
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
        this.fragment = null;

        fragment.recyclerView = null;
    }
}
