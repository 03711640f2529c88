/*
 * Contract for holding a parsed deep link and routing it. Parsing stores the link, set and load
 * swap the current copy against the original, clear drops both, and open or handle send the link
 * to an activity.
 */
package com.mivirel.android.domiciliosbogota.external_content.deep_link;

import android.net.Uri;

import com.mivirel.android.domiciliosbogota.model.external_data.deeplink.DeepLinkData;
import com.mivirel.android.domiciliosbogota.ui.view.common.DeliveryActivity;

public interface DeepLinkService {

    void parseDeepLink(Uri data);

    DeepLinkData getDeepLinkData();

    DeepLinkData getOriginalDeepLinkData();

    void loadDeepLinkData();

    void clearDeepLink();

    boolean hasDeepLink();

    void setDeepLinkData(DeepLinkData data);

    void openDeepLink(DeliveryActivity activity);

    void handleDeepLink(DeliveryActivity activity);
}
