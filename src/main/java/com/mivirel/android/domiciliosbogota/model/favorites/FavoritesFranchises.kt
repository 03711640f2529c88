/*
 * Gson model pairing a franchise id with a user id, both strings.
 */
package com.mivirel.android.domiciliosbogota.model.favorites

import com.google.gson.annotations.SerializedName

data class FavoritesFranchises (
    @SerializedName("franchise_id")
    var franchiseId: String,
    @SerializedName("user_id")
    var userId: String
        )
