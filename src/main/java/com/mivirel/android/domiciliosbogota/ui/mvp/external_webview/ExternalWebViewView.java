/*
 * Contract for a web page screen that loads a URL and shows a title, and lets the presenter read
 * the page's progress and whether back navigation is possible.
 */
package com.mivirel.android.domiciliosbogota.ui.mvp.external_webview;

import com.mivirel.android.domiciliosbogota.ui.mvp.common.DeliveryView;

public interface ExternalWebViewView extends DeliveryView {
    void showWebLoading();

    void showPageTitle(String title);

    void loadUrl(String url);

    int getProgress();

    boolean canGoBack();
}
