/*
 * Declares an empty model class with no fields, accessors or behavior to map.
 */
package com.mivirel.android.domiciliosbogota.model.dto.credit_card;

public class CardsDto
{
}
