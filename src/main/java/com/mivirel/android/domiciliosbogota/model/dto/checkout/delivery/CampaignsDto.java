/*
 * Type with no members; Gson writes any instance as an empty JSON object.
 */
package com.mivirel.android.domiciliosbogota.model.dto.checkout.delivery;

public class CampaignsDto {
}
