/*
 * Extends BaseResponse with the parsed data block and a hasUsedGps flag. The flag starts false
 * unless setUsedGps sets it or the JSON carries a hasUsedGps key.
 */
package com.mivirel.android.domiciliosbogota.model.dto.init_data;

import com.mivirel.android.domiciliosbogota.model.dto.common.BaseResponse;

public class InitDataDto extends BaseResponse {
    private DataDto data;
    private boolean hasUsedGps;

    public DataDto getData() {
        return data;
    }

    public void setData(DataDto data) {
        this.data = data;
    }

    public void setUsedGps(boolean hasUsedGps) {
        this.hasUsedGps = hasUsedGps;
    }

    public boolean hasUsedGps() {
        return hasUsedGps;
    }
}
