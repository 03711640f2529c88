/*
 * Fills a country and city picker from the location interactor and saves the city the user picks.
 * start builds name-sorted country and city lists, each headed by a placeholder entry with id -1,
 * and pushes both lists and the current country and city to the view. Changing the country only
 * rebuilds the city list. Changing the city asks the interactor to load it by id, and this
 * presenter, as the callback, stores the loaded city or, on error, rebuilds the pickers through
 * start and shows a toast.
 */
package com.mivirel.android.domiciliosbogota.ui.mvp.change_location_logged

import android.content.Context
import android.widget.Toast
import com.mivirel.android.adomicilioya.R
import com.mivirel.android.domiciliosbogota.domain.constants.Permission
import com.mivirel.android.domiciliosbogota.domain.exception.DeliveryException
import com.mivirel.android.domiciliosbogota.domain.location.LocationInteractor
import com.mivirel.android.domiciliosbogota.external_content.ExternalContentService
import com.mivirel.android.domiciliosbogota.model.location.City
import com.mivirel.android.domiciliosbogota.model.location.Country
import com.mivirel.android.domiciliosbogota.ui.mvp.common.AbstractDeliveryPresenter

class ChangeLocationPresenter(
        private val context: Context, changeLocationView: ChangeLocationView,
        private val locationInteractor: LocationInteractor,
        externalContentService: ExternalContentService) : AbstractDeliveryPresenter<ChangeLocationView>(externalContentService),LocationInteractor.GetCityCallback{

    /**
     * Sorted by name with the placeholder at index 0; null until start runs.
     */
    private var countries: List<Country>? = null
    /**
     * Rebuilt on every country change, so it always belongs to the last country shown.
     */
    private var cities: List<City>? = null
    override fun start() {
        //todo revisar
        val city = locationInteractor.currentCity

        setUpCountries(locationInteractor.availableCountries)
        setUpCities(locationInteractor.currentCity.country.cities)
        view?.showCountries(countries)
        view?.showCities(cities)
        view?.showCountry(locationInteractor.currentCity.country)
        view?.showCity(locationInteractor.currentCity)

    }

    /**
     * Copies the input, so the sort and the insert leave the interactor's list untouched; for
     * example [Peru, Chile] becomes [placeholder, Chile, Peru].
     */
    private fun setUpCountries(cs: List<Country>) {
        val countries = ArrayList(cs)
        countries.sortWith(Comparator { o1, o2 -> o1.name.compareTo(o2.name) })
        val noCountry = Country()
        noCountry.name = context.getString(R.string.select_your_country)
        // The id -1 tells the placeholder row apart from real countries.
        noCountry.id = -1
        countries.add(0, noCountry)
        this.countries = countries
    }

    private fun setUpCities(cs: List<City>) {
        val cities = ArrayList(cs)
        cities.sortWith(Comparator { o1, o2 -> o1.name.compareTo(o2.name) })
        val noCity = City()
        noCity.name = context.getString(R.string.select_your_city)
        noCity.id = -1
        cities.add(0, noCity)
        this.cities = cities
    }

    /**
     * This screen asks for no permissions.
     */
    override fun getRequiredPermissions(): List<Permission>? {
        return null
    }

    fun changeCountry(selectedCountry: Country) {
        setUpCities(selectedCountry.cities)
        view?.showCities(cities)
    }
    fun changeCity(city: City) {
        // `!!` throws if the city has no id; the answer comes back through onCityLoaded or
        // onCityError.
        locationInteractor.loadCity(city.id!!, this)
    }

    /**
     * Attaches the view passed to the constructor; start and the callbacks reach it through view?.
     */
    init {
        this.attachView(changeLocationView)
    }

    override fun onCityLoaded(city: City) {
        locationInteractor.setCity(city)
        view?.clearSelection()
        //TODO: Send Event to Parent activity
    }

    override fun onCityError(code: Int, ex: DeliveryException) {
        // Resets the pickers to the stored current city before showing the error message.
        start()
        Toast.makeText(context, ex.messageResId, Toast.LENGTH_SHORT).show()
    }
}
