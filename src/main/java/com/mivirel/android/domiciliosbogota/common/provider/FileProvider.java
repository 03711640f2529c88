/*
 * Opens the packaged asset api4.pem through the stored Context; a missing asset throws
 * IOException, and the caller must close the returned stream.
 */
package com.mivirel.android.domiciliosbogota.common.provider;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

public class FileProvider {
    Context context;

    public FileProvider(Context context) {
        this.context = context;
    }

    public InputStream openPublicKeyStream() throws IOException {
        return context.getAssets().open("api4.pem");
    }
}
