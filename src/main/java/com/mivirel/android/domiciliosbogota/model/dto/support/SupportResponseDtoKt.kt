/*
 * Shared string tags for the subject and email parameter types.
 */
@file:JvmName("SupportResponseDtoKt")

package com.mivirel.android.domiciliosbogota.model.dto.support

const val SUBJECT_PARAMETER_TYPE = "subject"
const val EMAIL_PARAMETER_TYPE = "email"
