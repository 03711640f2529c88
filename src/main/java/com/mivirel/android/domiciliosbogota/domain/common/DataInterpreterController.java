/*
 * Turns server DTOs from init-data and login responses into model objects and pushes them into the
 * location, setup and session interactors. The three interactors are Dagger Lazy fields filled by
 * the application's DI component in the constructor, so each is resolved only on its first get().
 * Parsing is delegated to ParserUtils.
 */
package com.mivirel.android.domiciliosbogota.domain.common;

import com.mivirel.android.domiciliosbogota.common.app.DeliveryApplication;
import com.mivirel.android.domiciliosbogota.domain.location.LocationInteractor;
import com.mivirel.android.domiciliosbogota.domain.session.SessionInteractor;
import com.mivirel.android.domiciliosbogota.domain.utils.ParserUtils;
import com.mivirel.android.domiciliosbogota.model.dto.init_data.CitiesListDto;
import com.mivirel.android.domiciliosbogota.model.dto.init_data.CityDto;
import com.mivirel.android.domiciliosbogota.model.dto.init_data.GeographicAreaDto;
import com.mivirel.android.domiciliosbogota.model.dto.init_data.InitDataDto;
import com.mivirel.android.domiciliosbogota.model.dto.login.LoginDataDto;
import com.mivirel.android.domiciliosbogota.model.location.Country;

import dagger.Lazy;

import java.util.List;

import javax.inject.Inject;

public class DataInterpreterController implements DataInterpreterInteractor {

    @Inject
    Lazy<LocationInteractor> locationInteractor;

    @Inject
    Lazy<CommonSetUpInteractor> commonSetUpInteractor;

    @Inject
    Lazy<SessionInteractor> sessionInteractor;

    /**
     * Injection happens here, so the Lazy fields are set before any other method can be called.
     */
    public DataInterpreterController(DeliveryApplication deliveryApplication) {
        deliveryApplication.getDiComponent().inject(this);
    }

    @Override
    public void applyInitData(InitDataDto data) {
        //If user is logged, default city wont be applied
        CityDto defaultCity = data.getData().getDefaultCity();
        // The default city is applied only when it is present and either no valid session exists
        // or the data reports GPS use; a logged-in user without GPS keeps the current city.
        // Countries are applied in every case.
        if (defaultCity != null && (!sessionInteractor.get().isSessionValid() || data.hasUsedGps())) {
            applyCity(defaultCity);
        }
        applyCountries(data.getData().getCountriesDto(), data.getData().getCitiesList());
    }

    @Override
    public void applyLogin(LoginDataDto data) {
        // The parsed user is handed to the session first; terms are saved only when the response
        // includes them.
        sessionInteractor.get().onUserLoaded(ParserUtils.parseUser(data.getUser()));
        if (data.getTermConditionsLoginDto() != null) {
            sessionInteractor.get().saveTermsConditions(data.getTermConditionsLoginDto());
        }
    }

    @Override
    public void clearUser() {
        // Loading a null user is how the session is told that no user is present.
        sessionInteractor.get().onUserLoaded(null);
    }

    @Override
    public void applyCity(CityDto city) {
        locationInteractor.get().setCity(ParserUtils.parseCity(city));
        // City and setup are both parsed from the same CityDto, so the setup values always match
        // the city just set.
        commonSetUpInteractor.get().setCommonSetUp(ParserUtils.parseCommonSetUp(city));
    }

    private void applyCountries(GeographicAreaDto countries, CitiesListDto citiesList) {
        List<Country> areas = ParserUtils.parseCountries(countries, citiesList);
        locationInteractor.get().setCountries(areas);
    }
}
