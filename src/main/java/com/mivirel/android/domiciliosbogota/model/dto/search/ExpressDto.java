package com.mivirel.android.domiciliosbogota.model.dto.search;

/**
 * An entry of the "express" list of the search reply. Nothing reads its content yet.
 */
public class ExpressDto {
}
