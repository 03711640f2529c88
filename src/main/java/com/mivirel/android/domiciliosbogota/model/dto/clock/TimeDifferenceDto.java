package com.mivirel.android.domiciliosbogota.model.dto.clock;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the clock check: server time minus the sent timestamp, in seconds.
 */
public class TimeDifferenceDto {

    @SerializedName(value = "time_difference")
    private Long timeDifference;

    public Long getTimeDifference() {
        return timeDifference;
    }

}
