/*
 * Extension helpers that wrap a map coordinate in a DeliveryLocation, turn a Boolean into
 * availability wording, and append a list in place, returning the receiver.
 */
package com.mivirel.android.domiciliosbogota.ui.custom.extensions

import com.mivirel.android.domiciliosbogota.model.location.DeliveryLocation
import com.google.android.gms.maps.model.LatLng

fun LatLng.toDeliveryLocation() = DeliveryLocation(this)
fun Boolean.availabilityText() = if (this) "available" else "not available"
fun <E> MutableList<E>.appendAll(sortedWith: List<E>) = this.apply { addAll(sortedWith) }
