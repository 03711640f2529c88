/*
 * Wraps a boolean response flag with a list of favorite-franchise records.
 */
package com.mivirel.android.domiciliosbogota.model.favorites

data class FavoritesFranchisesResponse(
    var response: Boolean,
    var data: List<FavoritesFranchises>
)
