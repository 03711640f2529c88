/*
 * Request body holding a single user id, written to JSON as "usuario_id".
 */
package com.mivirel.android.domiciliosbogota.model.dto.login

import com.google.gson.annotations.SerializedName

class TermsAndConditionsAcceptedDto(@SerializedName("usuario_id")
                                    val userId: String)
