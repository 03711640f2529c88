/*
 * Runs the screen where the user picks a delivery country and city, either automatically or by
 * hand. start picks one of three paths: show the stored current city, show the available
 * countries, or look up the area by GPS. Country and city lists are copied, sorted by name and
 * topped with a prompt entry with id -1, then kept in countries and cities and handed to the view.
 * When a city is chosen it is loaded through the interactor; onCityLoaded stores it, requests a
 * version update and then continues with the session or asks the view to confirm the city. The
 * address path resolves a location, requests a version update and then checks the onboarding step.
 */
package com.mivirel.android.domiciliosbogota.ui.mvp.location

import android.content.Context
import com.mivirel.android.adomicilioya.R
import com.mivirel.android.domiciliosbogota.domain.config.ConfigInteractor
import com.mivirel.android.domiciliosbogota.domain.exception.DeliveryException
import com.mivirel.android.domiciliosbogota.domain.location.LocationInteractor
import com.mivirel.android.domiciliosbogota.domain.session.SessionInteractor
import com.mivirel.android.domiciliosbogota.external_content.ExternalContentService
import com.mivirel.android.domiciliosbogota.model.common.VersionResponse
import com.mivirel.android.domiciliosbogota.model.location.City
import com.mivirel.android.domiciliosbogota.model.location.Country
import com.mivirel.android.domiciliosbogota.model.location.DeliveryLocation
import com.mivirel.android.domiciliosbogota.model.location.LocationResponse
import com.mivirel.android.domiciliosbogota.ui.mvp.common.AbstractDeliveryPresenter
import java.util.Collections

class RequestLocationPresenter(private val mContext: Context, requestLocationView: RequestLocationView,
                               private val mLocationInteractor: LocationInteractor,
                               private val mSessionInteractor: SessionInteractor,
                               private val mConfigInteractor: ConfigInteractor,
                               mExternalContentService: ExternalContentService) :
    AbstractDeliveryPresenter<RequestLocationView>(mExternalContentService),
    LocationInteractor.GetCityCallback,
    LocationInteractor.OnLoadedApForNewGpsCallback,
    LocationInteractor.OnLocationBasedOnAddressCallback,
    LocationInteractor.OnBoardingCallback {

    /**
     * Sorted countries with the id -1 prompt at index 0; stays null until setUpCountries first
     * runs.
     */
    private var countries: List<Country>? = null
    /**
     * Sorted cities with the id -1 prompt at index 0; stays null until setUpCities first runs.
     */
    private var cities: List<City>? = null

    init {
        attachView(requestLocationView)
    }

    /**
     * A stored city takes priority even when countries are available; GPS is tried only when there
     * is no city and the country list is empty.
     */
    override fun start() {
        val city = mLocationInteractor.currentCity
        if (city != null) {
            showCity(city)
        } else if (mLocationInteractor.availableCountries.isNotEmpty()) {
            showCountries()
        } else {
            requestGpsLocation()
        }
    }

    private fun requestGpsLocation() {
        view?.setSearchEnabled(true)
        // The result comes back to this presenter through onNewGpsError or onNewGpsLoaded.
        mLocationInteractor.loadApForNewGps(mLocationInteractor.lastLocation, this)
    }

    override fun onNewGpsError() {
        view?.setSearchEnabled(false)
        // When GPS fails, the user falls back to choosing from the country list by hand.
        showCountries()
    }

    override fun onNewGpsLoaded() {
        view?.setSearchEnabled(false)
        view?.closeMenu()
    }

    private fun showCountries() {
        view?.showCities()
        setUpCountries(mLocationInteractor.availableCountries)
        view?.showCountryList(countries)
        view?.showCountryLoader()
    }

    private fun showCity(city: City) {
        view?.selectCity(city)
        // The city list is built from the current city's own country, so the filter offers that
        // country's cities.
        setUpCities(city.country.cities)
        view?.onFilterChanged(cities)
        setUpCountries(mLocationInteractor.availableCountries)
        view?.showCountryList(countries)
        view?.removeCity(city)
        view?.selectCountry(city.country)
        view?.clearSelection()
        view?.showCountryLoader()
    }

    private fun setUpCountries(countries: List<Country>) {
        // The sort works on a copy, so the interactor's list keeps its order.
        val countryList = ArrayList(countries)
        // String.compareTo is case-sensitive, so "Zipaquira" sorts before "armenia" because
        // uppercase letters come before lowercase ones.
        Collections.sort(countryList) { country1, country2 -> country1.name.compareTo(country2.name) }

        // Prompt entry shown first, with id -1
        val select = Country()
        select.name = mContext.getString(R.string.select_your_country)
        select.id = -1
        // The prompt is inserted after sorting so it stays first whatever its text, e.g. [Peru,
        // Chile] becomes [prompt, Chile, Peru].
        countryList.add(0, select)

        this.countries = countryList
    }

    private fun setUpCities(cities: List<City>) {
        val cityList = ArrayList(cities)
        Collections.sort(cityList) { city1, city2 -> city1.name.compareTo(city2.name) }

        // Prompt entry shown first, with id -1
        val select = City()
        select.name = mContext.getString(R.string.select_your_city)
        select.id = -1
        cityList.add(0, select)

        this.cities = cityList
    }

    fun locateFromAddress(plainAddress: LocationResponse) {
        // The outcome arrives in onLocationResolved or onLocationError.
        mLocationInteractor.loadLocationFromAddress(plainAddress, this)
        view?.setCitiesEnabled(true)
    }

    override fun onLocationResolved(location: DeliveryLocation) {
        // The onboarding check waits for the version request to answer and runs whatever the
        // response is, including null.
        mConfigInteractor.requestVersionUpdate(object : ConfigInteractor.VersionAppCallback {
            override fun onVersionResult(response: VersionResponse?) {
                checkOnBoarding()
            }
        })
    }

    override fun onLocationError(ex: DeliveryException) {
        view?.hideSearchDialog()
    }

    fun onCountrySelected(selectedItem: Country) {
        // The city list is rebuilt from the chosen country alone, replacing any earlier list.
        setUpCities(selectedItem.cities)
        view?.onFilterChanged(cities)
        view?.clearSelection()
    }

    fun onCitySelected(selectedItem: City) {
        view?.setCountriesEnabled(true)
        // The `!!` throws if the id is null; the result arrives in onCityLoaded or onCityError.
        mLocationInteractor.loadCity(selectedItem.id!!, this)
    }

    override fun onCityLoaded(city: City) {
        // setCity runs before the version request, and the callback below reads
        // mLocationInteractor.currentCity.
        mLocationInteractor.setCity(city)
        mConfigInteractor.requestVersionUpdate(object : ConfigInteractor.VersionAppCallback {
            override fun onVersionResult(response: VersionResponse?) {
                // A valid session skips the confirm step; otherwise the city is confirmed and
                // marked, and the country list is disabled.
                if (mSessionInteractor.isSessionValid()) {
                    view?.continueWithSession()
                } else {
                    view?.confirmCity(mLocationInteractor.currentCity)
                    view?.markCity(mLocationInteractor.currentCity)
                    view?.setCountriesEnabled(false)
                }
            }
        })
    }

    override fun onCityError(cityId: Int, ex: DeliveryException) {
        view?.hideCountryLoader()
        view?.setCountriesEnabled(false)
    }

    fun checkOnBoarding() {
        mLocationInteractor.loadOnBoarding(this)
    }

    override fun onOnBoardingStep(stepOnBoard: ConfigInteractor.StepOnBoard) {
        // Only NOT_VIEWED calls onThirdItemClick; every other step shows the empty state.
        when (stepOnBoard) {
            ConfigInteractor.StepOnBoard.NOT_VIEWED -> view?.onThirdItemClick()
            else -> view?.showEmptyState()
        }
    }
}
