package com.mivirel.android.domiciliosbogota.model.establishment.menu.categories.product;

import java.io.Serializable;

/**
 * Upselling campaign a product takes part in. Products carry it as is; nothing reads it yet.
 */
public class UpSellingCampaign implements Serializable {
}
