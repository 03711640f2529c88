/*
 * One poll choice: a numeric id with an optional text value, null when absent.
 */
package com.mivirel.android.domiciliosbogota.model.dto.post_delivery.poll

class PollValues (val id: Int, val value: String? = null)
