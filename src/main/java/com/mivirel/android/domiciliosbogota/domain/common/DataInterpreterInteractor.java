/*
 * Contract for applying init-data, login and city responses to the app state, and for clearing the
 * loaded user.
 */
package com.mivirel.android.domiciliosbogota.domain.common;

import com.mivirel.android.domiciliosbogota.model.dto.init_data.CityDto;
import com.mivirel.android.domiciliosbogota.model.dto.init_data.InitDataDto;
import com.mivirel.android.domiciliosbogota.model.dto.login.LoginDataDto;

public interface DataInterpreterInteractor {

    void applyInitData(InitDataDto initDataDto);

    void applyLogin(LoginDataDto loginData);

    void clearUser();

    void applyCity(CityDto city);

}
