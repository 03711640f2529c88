/*
 * Loads, caches and filters establishments for the delivery location, and tracks which
 * establishment is selected. A network reload first fetches the app categories, then runs a
 * search. It keeps the parsed list in memory and filters it per super-category through
 * FilterInteractor. The super-category list and the selected establishment share one
 * SuperCategoryManager state, so each setter republishes both together. Detail loads by id,
 * franchise or URL all end in handleOnGetEstablishmentSuccess, which parses, marks favourites, may
 * add an installments component and stores the result as selected. The class also prices and
 * validates product extras, trims comments and runs the selected establishment's delivery
 * function.
 */
package com.mivirel.android.domiciliosbogota.domain.establishments

import android.content.res.Resources
import com.mivirel.android.adomicilioya.R
import com.mivirel.android.domiciliosbogota.clients.api.establishment.EstablishmentApi
import com.mivirel.android.domiciliosbogota.clients.storage.database.establishments.supercategories.SuperCategoryManager
import com.mivirel.android.domiciliosbogota.common.app.DeliveryApplication
import com.mivirel.android.domiciliosbogota.common.utils.Log
import com.mivirel.android.domiciliosbogota.domain.delivery_function.DeliveryFunction
import com.mivirel.android.domiciliosbogota.domain.delivery_function.DeliveryFunctionManager
import com.mivirel.android.domiciliosbogota.domain.establishments.filters.FilterInteractor
import com.mivirel.android.domiciliosbogota.domain.exception.DeliveryException
import com.mivirel.android.domiciliosbogota.domain.favorites.FavoritesInteractor
import com.mivirel.android.domiciliosbogota.domain.location.LocationInteractor
import com.mivirel.android.domiciliosbogota.domain.utils.ParserUtils
import com.mivirel.android.domiciliosbogota.model.dto.establishments.extras.ExtrasResponseDto
import com.mivirel.android.domiciliosbogota.model.dto.establishments.menu.EstablishmentInfoDto
import com.mivirel.android.domiciliosbogota.model.dto.establishments.menu.SubcategoryProductsDto
import com.mivirel.android.domiciliosbogota.model.dto.search.SearchDto
import com.mivirel.android.domiciliosbogota.model.establishment.Establishment
import com.mivirel.android.domiciliosbogota.model.establishment.Filter
import com.mivirel.android.domiciliosbogota.model.establishment.menu.categories.Category
import com.mivirel.android.domiciliosbogota.model.establishment.menu.categories.product.Product
import com.mivirel.android.domiciliosbogota.model.establishment.menu.comments.EstablishmentCommentContainer
import com.mivirel.android.domiciliosbogota.model.establishment.menu.extras.ExtrasGroup
import com.mivirel.android.domiciliosbogota.model.supercategories.AppCategory
import com.mivirel.android.domiciliosbogota.model.supercategories.AppCategoryTemplate
import com.mivirel.android.domiciliosbogota.model.supercategories.SuperCategory
import com.mivirel.android.domiciliosbogota.model.ui_component.ComponentType
import com.mivirel.android.domiciliosbogota.model.ui_component.UiComponent
import com.mivirel.android.domiciliosbogota.model.ui_component.UiComponentSection
import com.crashlytics.android.Crashlytics
import dagger.Lazy
import java.util.Collections
import javax.inject.Inject
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class EstablishmentsController(context: DeliveryApplication) : EstablishmentsInteractor {
    /**
     * Each Lazy resolves its dependency on the first get(). The fields are filled by the injection
     * in init, so they hold nothing before the constructor finishes.
     */
    @Inject
    lateinit var mEstablishmentApi: Lazy<EstablishmentApi>
    @Inject
    lateinit var mLocationInteractor: Lazy<LocationInteractor>
    @Inject
    lateinit var mSuperCategoryManager: Lazy<SuperCategoryManager>
    @Inject
    lateinit var mFilterInteractor: Lazy<FilterInteractor>
    @Inject
    lateinit var resources: Lazy<Resources>
    @Inject
    lateinit var mFavoritesInteractor: Lazy<FavoritesInteractor>

    /**
     * Last parsed search result. It stays null until the first successful search, and each search
     * replaces it as a whole. clearData empties it but keeps it non-null. setFavorite and
     * setEstablishmentClosed change its entries in place.
     */
    private var establishments: MutableList<Establishment>? = null

    /**
     * Reads the manager's current state. The result is null while no super-categories have been
     * saved.
     */
    override fun getSuperCategories(): List<SuperCategory>? {
        return mSuperCategoryManager.get().state.list
    }


    init {
        // Injection has to happen before any Lazy field is touched. Every public method depends on
        // those fields.
        context.diComponent.inject(this)
    }

    override fun setFavorite(establishmentFranchiseId: String, isFavorite: Boolean) {
        // Matches on franchiseId and changes only the first match. It does nothing when the list
        // is null or no entry matches.
        establishments?.find { it.franchiseId.equals(establishmentFranchiseId) }?.isFavorite = isFavorite
    }

    override fun registerCallback(findEstablishmentsCallback: EstablishmentsInteractor.FindEstablishmentsCallback) {
        // Always goes to the network for both the categories and the establishments; it never
        // serves the cached list.
        loadSuperCategories(NO_CATEGORY_ID, findEstablishmentsCallback)
    }

    /**
     * The cached list is used only when it is non-empty and the category's filter does not ask for
     * a refresh. Otherwise everything is reloaded. While establishments are cached,
     * superCategoryId must belong to a saved super-category, or the !! throws
     * NullPointerException.
     */
    override fun findEstablishments(superCategoryId: Int, findEstablishmentsCallback: EstablishmentsInteractor.FindEstablishmentsCallback) {
        if (hasEstablishments() && !getSuperCategoryById(superCategoryId)!!.filter.shouldRefresh) {
            filterEstablishments(getSuperCategoryById(superCategoryId), findEstablishmentsCallback)
        } else {
            loadSuperCategories(superCategoryId, findEstablishmentsCallback)
        }
    }

    /**
     * Fetches the categories for the delivery location and turns the kept templates into
     * SuperCategory objects. It sorts and saves them, then searches establishments. For example,
     * templates [PROMOTIONS, X, FAVORITES] keep only X.
     */
    private fun loadSuperCategories(superCategoryId: Int, myCallback: EstablishmentsInteractor.FindEstablishmentsCallback) {
        mEstablishmentApi.get().getAppCategories(
                mLocationInteractor.get().deliveryLocation,
                object : EstablishmentApi.AppCategoriesCallback {
                    override fun onSuccess(template: List<AppCategory>) {
                        val superCategories = arrayListOf<SuperCategory>()
                        template
                                .filter { !excludedTemplates.contains(it.template) }
                                .forEach { superCategories.add(SuperCategory(it)) }
                        sortAndSaveSuperCategories(superCategories)
                        // The categories are saved before the search starts. The search callback
                        // looks the requested id up in that saved list.
                        requestEstablishmentsFromApi(superCategoryId, myCallback)
                    }

                    override fun onError(cause: DeliveryException?) {
                        // A category failure is only printed and the caller is not told. The
                        // search still runs against whatever categories were saved before.
                        cause?.printStackTrace()
                        requestEstablishmentsFromApi(superCategoryId, myCallback)
                    }
                }
        )
    }

    private fun requestEstablishmentsFromApi(superCategoryId: Int, myCallback: EstablishmentsInteractor.FindEstablishmentsCallback) {
        mEstablishmentApi.get().searchEstablishments(
                mLocationInteractor.get().deliveryLocation,
                object : EstablishmentApi.OnSearchEstablishmentsFinished {
                    override fun onSearchEstablishmentsSuccess(obj: SearchDto?) {
                        // Replaces the cache as a whole. Later calls such as setFavorite act on
                        // the new objects.
                        establishments = ParserUtils.parseEstablishments(obj)
                        establishments?.forEach {
                            // Compares franchiseId.toString() with the stored favourite ids and
                            // only ever sets the flag to true. getFranchiseIds is called again for
                            // every establishment.
                            if (mFavoritesInteractor.get().getFranchiseIds()?.contains(it.franchiseId.toString()) == true) {
                                it.isFavorite = true
                            }
                        }
                        // When no super-category has the requested id, as with NO_CATEGORY_ID from
                        // registerCallback unless one has id -1, the full parsed list is
                        // returned unfiltered.
                        val superCategory = getSuperCategories()?.find { it.id == superCategoryId }
                        if (superCategory == null) {
                            myCallback.onSuccess(establishments)
                        } else {
                            // Filtering runs on a background thread through Anko, and the result
                            // is handed back on the UI thread.
                            doAsync {
                                // Reads the field when the background block runs, not when the
                                // search callback fired.
                                val filterEstablishments = mFilterInteractor.get().filterEstablishments(establishments!!, superCategory.filter)
                                uiThread {
                                    myCallback.onSuccess(filterEstablishments)
                                }
                            }
                        }
                    }

                    override fun onError(t: Throwable) {
                        // The failure is reported with the search_error string resource.
                        // onComplete is forwarded separately by the override below.
                        myCallback.onError(DeliveryException(t.message, R.string.search_error))
                    }

                    override fun onComplete() {
                        myCallback.onComplete()
                    }
                }
        )
    }

    override fun setDeliveryNote(comment: String) {
        // Requires a selected establishment, and the !! throws if there is none. The comment is
        // set on the selected object, which is then published again with the current categories.
        val establishment = getSelectedEstablishment()!!
        establishment.commentCheckout = comment
        mSuperCategoryManager.get().setState(SuperCategoryManager.SuperCategoryState(getSuperCategories(), establishment))
    }

    override fun resetFilters() {
        // Each filter is reset in place. The same list is then stored again along with the current
        // selection.
        val superCategories = mSuperCategoryManager.get().state.list
        superCategories?.forEach { it.filter.reset() }
        mSuperCategoryManager.get().setState(SuperCategoryManager.SuperCategoryState(superCategories, getSelectedEstablishment()))
    }

    /**
     * Does not change isFavorite. It only stores the given establishment as selected, on a
     * background thread, and ignores a null argument.
     */
    override fun toggleFavorite(establishment: Establishment?) {
        if (establishment != null) {
            doAsync {
                mSuperCategoryManager.get().setState(SuperCategoryManager.SuperCategoryState(getSuperCategories(), establishment))
            }
        }
    }

    override fun getVisualStructure(onGetVisualStructure: EstablishmentsInteractor.OnGetVisualStructure) {
        // With no selection this reports onError. A selection without a structure is fetched again
        // by id; that fetch also replaces the selection through handleOnGetEstablishmentSuccess.
        // The coupon returned comes from the fetched copy.
        val establishment = getSelectedEstablishment()
        if (establishment != null && establishment.structure == null) {
            getEstablishmentById(establishment.id, object : EstablishmentsInteractor.GetEstablishmentCallback {
                override fun onSuccess(establishment: Establishment) {
                    onGetVisualStructure.onSuccess(establishment.structure.coupon)
                }

                override fun onError(e: DeliveryException) {
                    onGetVisualStructure.onError()
                }
            }
            )
        } else {
            if (establishment != null && establishment.structure != null) {
                onGetVisualStructure.onSuccess(establishment.structure.coupon)
            } else {
                onGetVisualStructure.onError()
            }
        }
    }

    override fun setEstablishmentClosed() {
        // Marks the cached entry with the same id as the selected one as closed, stopping at the
        // first match. The selected object itself is not touched here.
        val establishment = getSelectedEstablishment()
        if (establishment != null && establishments != null) {
            for (i in establishments!!.indices) {
                val e = establishments!![i]
                if (e.id == establishment.id) {
                    e.isOpened = false
                    break
                }
            }
        }
    }

    private fun hasEstablishments(): Boolean {
        // An empty list counts as having none. After clearData, the next findEstablishments
        // therefore reloads from the network.
        return establishments != null && establishments!!.size > 0
    }

    /**
     * Polls the field on a new thread while it is null. Any callback call made here runs on that
     * thread, not the UI thread.
     */
    private fun waitForEstablishments(findEstablishmentsCallback: EstablishmentsInteractor.FindEstablishmentsCallback) {
        Thread(Runnable {
            while (establishments == null) {
                if (establishments != null) {
                    findEstablishmentsCallback.onSuccess(establishments)
                    break
                }
            }
        }).start()
    }

    override fun clearData() {
        // Clearing instead of nulling keeps filterEstablishments off the waiting path. The manager
        // state and the favourites are cleared as well.
        if (establishments != null) {
            establishments!!.clear()
        }
        mSuperCategoryManager.get().clear()
        mFavoritesInteractor.get().clearFavorites()
    }

    override fun clearSelectedEstablishment() {
        // Keeps the super-categories and stores null as the selection.
        mSuperCategoryManager.get().setState(SuperCategoryManager.SuperCategoryState(getSuperCategories(), null))
    }

    override fun clearOrderData() {
        // Does nothing when nothing is selected. Otherwise it drops the checkout comment and
        // republishes the state.
        val establishment = getSelectedEstablishment() ?: return
        establishment.commentCheckout = null
        mSuperCategoryManager.get().setState(SuperCategoryManager.SuperCategoryState(getSuperCategories(), establishment))
    }

    override fun loadEstablishment(getEstablishmentCallback: EstablishmentsInteractor.GetEstablishmentCallback) {
        // Only reads the current selection and never calls the network.
        val establishment = getSelectedEstablishment()
        if (establishment != null) {
            getEstablishmentCallback.onSuccess(establishment)
        } else {
            getEstablishmentCallback.onError(DeliveryException("Error trying to get loaded establishment with visual structure included"))
        }
    }

    override fun getEstablishmentById(establishmentId: Int, getEstablishmentCallback: EstablishmentsInteractor.GetEstablishmentCallback) {
        mEstablishmentApi.get().getEstablishment(
                establishmentId,
                mLocationInteractor.get().deliveryLocation,
                object : EstablishmentApi.OnGetEstablishmentFinished {
                    override fun onSuccess(establishmentInfoDto: EstablishmentInfoDto) {
                        // A cached instance is passed to the parser when one exists, so the parsed
                        // details are applied to that object.
                        val e = findEstablishmentById(establishmentId)
                                ?: // necesario para establecimientos que aun no han sido cargados
                                Establishment()
                        handleOnGetEstablishmentSuccess(establishmentInfoDto, e, getEstablishmentCallback)
                    }

                    override fun onError(t: Throwable) {
                        t.printStackTrace()
                        getEstablishmentCallback.onError(
                                DeliveryException(
                                        "Error trying to fetch establishment with id: $establishmentId",
                                        R.string.get_establishment_error
                                )
                        )
                    }
                }

        )
    }

    /**
     * A null parse result is reported as an error. Otherwise a background block sets the favourite
     * flag and adds the installments component. It then posts the callback to the UI thread and,
     * still on the background thread, stores the result as selected and tags Crashlytics with its
     * name and id.
     */
    private fun handleOnGetEstablishmentSuccess(infoDto: EstablishmentInfoDto, establishment: Establishment, getEstablishmentCallback: EstablishmentsInteractor.GetEstablishmentCallback) {
        val establishmentLoaded = ParserUtils.parseEstablishment(establishment, infoDto)
        if (establishmentLoaded == null) {
            getEstablishmentCallback.onError(DeliveryException("Could not parse establishment due to delivery function", R.string.error_get_establishment))
        } else {
            doAsync {
                // Compares franchiseId directly, unlike the toString() used after a search. A null
                // id set counts as not favourite.
                establishmentLoaded.isFavorite = mFavoritesInteractor.get().getFranchiseIds()?.contains(establishmentLoaded.franchiseId) ?: false
                addInstallmentsComponent(establishmentLoaded)
                uiThread {
                    getEstablishmentCallback.onSuccess(establishmentLoaded)
                }
                mSuperCategoryManager.get().setState(SuperCategoryManager.SuperCategoryState(getSuperCategories(), establishmentLoaded))
                Crashlytics.getInstance().core.setString("selected_establishment", "${establishmentLoaded.name}  id: ${establishmentLoaded.id}")
            }
        }
    }

    private fun findEstablishmentById(establishmentId: Int): Establishment? {
        // Linear scan that returns the first entry with the id. It returns null when nothing is
        // cached.
        if (establishments != null) {
            for (e in establishments!!) {
                if (e.id == establishmentId) {
                    return e
                }
            }
        }
        return null
    }

    override fun getEstablishmentByFranchiseId(establishmentFranchiseId: String, getEstablishmentCallback: EstablishmentsInteractor.GetEstablishmentCallback) {
        mEstablishmentApi.get().getEstablishmentByFranchise(
                establishmentFranchiseId,
                mLocationInteractor.get().deliveryLocation,
                object : EstablishmentApi.OnGetEstablishmentFinished {
                    override fun onSuccess(establishmentInfoDto: EstablishmentInfoDto) {
                        // Always starts from a new Establishment, so a cached entry for the same
                        // franchise is not updated.
                        val e = Establishment()
                        handleOnGetEstablishmentSuccess(establishmentInfoDto, e, getEstablishmentCallback)
                    }

                    override fun onError(t: Throwable) {
                        t.printStackTrace()
                        getEstablishmentCallback.onError(
                                DeliveryException(
                                        "Error trying to fetch franchise with id: $establishmentFranchiseId",
                                        R.string.get_establishment_error
                                )
                        )
                    }
                }
        )
    }

    override fun getEstablishmentByUrl(establishmentNameURL: String, getEstablishmentCallback: EstablishmentsInteractor.GetEstablishmentCallback) {
        // Unlike the id and franchise lookups, this request sends no delivery location.
        mEstablishmentApi.get().getEstablishmentByNameUrl(
                establishmentNameURL,
                object : EstablishmentApi.OnGetEstablishmentFinished {
                    override fun onSuccess(establishmentInfoDto: EstablishmentInfoDto) {
                        val e = Establishment()
                        handleOnGetEstablishmentSuccess(establishmentInfoDto, e, getEstablishmentCallback)
                    }

                    override fun onError(t: Throwable) {
                        t.printStackTrace()
                        getEstablishmentCallback.onError(
                                DeliveryException(
                                        "Error trying to fetch establishment with id: $establishmentNameURL",
                                        R.string.get_establishment_error
                                )
                        )
                    }
                }
        )
    }

    override fun getEstablishmentPreLoaded(establishmentId: Int, getEstablishmentPreLoadedCallback: EstablishmentsInteractor.GetEstablishmentPreLoadedCallback) {
        // A cache hit is returned at once, with no network call and no change of selection. A miss
        // goes through getEstablishmentById, which also makes the result the selection.
        val establishment = establishments?.find { it.id == establishmentId}
        if (establishment != null) {
            getEstablishmentPreLoadedCallback.onSuccess(establishment)
        } else {
            getEstablishmentById(establishmentId, object: EstablishmentsInteractor.GetEstablishmentCallback {
                override fun onSuccess(establishmentLoaded: Establishment?) {
                    getEstablishmentPreLoadedCallback.onSuccess(establishmentLoaded)
                }

                override fun onError(cause: DeliveryException?) {
                    getEstablishmentPreLoadedCallback.onError(cause)
                }
            })
        }
    }

    override fun getProductExtras(product: Product, getProductExtrasCallback: EstablishmentsInteractor.GetProductExtrasCallback) {
        // A product with options gets a fresh extras list from the server. Its quantity is reset
        // to 1 and its extras price recomputed. A product without options only has a quantity of 0
        // raised to 1; any other quantity is kept.
        if (product.numberOptions != 0) {
            mEstablishmentApi.get().getProductExtras(
                    product.id,
                    object : EstablishmentApi.OnGetProductExtrasFinished {
                        override fun onSuccess(extrasResponseDto: ExtrasResponseDto) {
                            product.extrasGroupList = ParserUtils.parseExtrasGroups(extrasResponseDto.extrasGroupDtoList)
                            product.quantity = 1
                            product.extrasPrice = calculateExtrasPrice(product.extrasGroupList)
                            getProductExtrasCallback.onSuccess(product)
                        }

                        override fun onError(t: Throwable) {
                            getProductExtrasCallback.onError(DeliveryException("Error trying to add extras to a product, id: ${product.id}", R.string.error_get_extras))
                        }
                    }
            )
        } else {
            if (product.quantity == 0) {
                product.quantity = 1
            }
            getProductExtrasCallback.onSuccess(product)
        }
    }

    override fun getEstablishmentComments(establishmentId: Int, offset: Int, getEstablishmentCommentsCallback: EstablishmentsInteractor.GetEstablishmentCommentsCallback) {
        mEstablishmentApi.get().getComments(
                establishmentId,
                offset,
                object : EstablishmentApi.OnGetCommentsFinished {
                    override fun onSuccess(response: EstablishmentCommentContainer) {
                        // Drops every message that lacks a username or an order count, changing
                        // response.messages in place. For example, bad entries at indices 1 and 3
                        // are removed as 3 and then 1.
                        val body = response.messages
                        val range = (0 until body.size)
                        range
                                .filter { body[it].username == null || body[it].numberOfOrders == null  }
                                // Highest index first, so the remaining indices stay valid
                                .reversed()
                                .forEach {
                                    body.removeAt(it)
                                }
                        getEstablishmentCommentsCallback.onSuccess(response)
                    }

                    override fun onError(t: Throwable) {
                        getEstablishmentCommentsCallback.onError(DeliveryException("Error trying to fetch comments from establishment with id: $establishmentId", R.string.error_get_comments))
                    }
                }
        )
    }

    override fun getProductsByCategory(category: Category, getProductsByCategoryCallback: EstablishmentsInteractor.GetProductsByCategoryCallback) {
        mEstablishmentApi.get().getProductsByCategory(
                category.id,
                object : EstablishmentApi.OnGetProductsByCategoryFinished {
                    override fun onSuccess(dto: SubcategoryProductsDto) {
                        // Fills the given category in place with its parsed products and returns
                        // that same object.
                        ParserUtils.parseCategoryProducts(category, dto.productDtoList, null, null)
                        getProductsByCategoryCallback.onSuccess(category)
                    }

                    override fun onError(t: Throwable) {
                        getProductsByCategoryCallback.onError(DeliveryException("Error trying to get subcategory products from web service, category id : ${category.id}", R.string.error_get_products))
                    }
                }
        )
    }

    override fun loadDeliveryFunction(distance: Double, deliveryFunctionManager: EstablishmentsInteractor.GetDeliveryFunctionCallback) {
        val selectedEstablishment = getSelectedEstablishment()
        // A selected establishment with a non-null delivery function is required; otherwise
        // onError is reported.
        if (selectedEstablishment != null && selectedEstablishment.deliveryFunction != null) {
            DeliveryFunction.calculate(
                    distance,
                    selectedEstablishment.deliveryFunction,
                    object : DeliveryFunctionManager {
                        override fun onResult(distancePrice: Double) {
                            // The second value adds the distance to the function's result. For
                            // example, distance 2.5 and result 3000 give onSuccess(3000.0,
                            // 3002.5).
                            val deliveryPrice = distance + distancePrice
                            deliveryFunctionManager.onSuccess(distancePrice, deliveryPrice)
                        }

                        override fun onError(error: String) {
                            // A function error still reports success, with 0.0 and the distance.
                            // The error is also logged to Crashlytics with the establishment's id,
                            // name and function.
                            deliveryFunctionManager.onSuccess(0.0, distance)
                            Crashlytics.getInstance().core.setString(
                                    "deliveryFunctionError",
                                    "${selectedEstablishment.id}, ${selectedEstablishment.name} df: ${selectedEstablishment.deliveryFunction}"
                            )
                            Crashlytics.logException(DeliveryException(error))
                        }
                    }
            )
        } else {
            deliveryFunctionManager.onError(DeliveryException("Could not find selected establishment"))
        }
    }

    override fun getTotalPriceWithExtras(product: Product, callback: EstablishmentsInteractor.GetTotalPriceProductWithExtrasCallback) {
        // Only extrasPrice is recomputed, and the callback receives the same product.
        product.extrasPrice = calculateExtrasPrice(product.extrasGroupList)
        callback.onTotalPrice(product)
    }

    override fun validateExtras(product: Product, getValidateExtrasCallback: EstablishmentsInteractor.GetValidateExtrasCallback) {
        // The first group that fails isEverythingCorrect is reported through its first drawer with
        // drawer.position + 1; position 0 gives 1. The return leaves validateExtras, so onValid is
        // not called. A failing group must have at least one drawer, or indexing throws.
        if (product.extrasGroupList != null) {
            product.extrasGroupList?.forEach {
                if (!it.isEverythingCorrect) {
                    val drawer = it.extrasDrawerList[0]
                    getValidateExtrasCallback.onInvalid(drawer, drawer.position + 1)
                    return
                }
            }
        }
        getValidateExtrasCallback.onValid(product)
    }

    override fun getProductById(id: Int): Product? {
        val selectedEstablishment = getSelectedEstablishment() ?: return null
        // The `return` inside the lambda leaves getProductById, so the first category holding the
        // id wins; categories with null products are skipped.
        selectedEstablishment.menu.categories.forEach {
            it.products
                    ?.firstOrNull { it.id == id }
                    ?.let { return it }
        }
        return null
    }

    override fun getSuperCategoryById(superCategoryId: Int): SuperCategory? {
        // Returns null when no list is saved or no id matches.
        return getSuperCategories()?.firstOrNull { it.id == superCategoryId }
    }

    /**
     * A null super-category passes a null filter. A real one has its shared filter's
     * currentLocation set to the delivery location before filtering. After posting the result, the
     * page is shown under the category id, or defaultCategoryId when there is none.
     */
    private fun filterEstablishments(superCategory: SuperCategory?, findEstablishmentsCallback: EstablishmentsInteractor.FindEstablishmentsCallback) {
        var filter: Filter? = null
        if (superCategory != null) {
            filter = superCategory.filter
            filter.currentLocation = mLocationInteractor.get().deliveryLocation
        }
        if (establishments == null) {
            // Taken only while no search has ever filled the list.
            waitForEstablishments(findEstablishmentsCallback)
        } else {
            doAsync {
                val filtered = mFilterInteractor.get().filterEstablishments(establishments!!, filter)
                uiThread {
                    findEstablishmentsCallback.onSuccess(filtered)
                }
                mFilterInteractor.get().showEstablishmentPage(superCategory?.id
                        ?: defaultCategoryId, filtered.toMutableList())
            }
        }
    }

    /**
     * Example: A (2x1 AVERAGE, total 10), B (2x1, total 6) and C (ordinary, total 4) give 4 + (10
     * + 6) / 2 = 12. When only one 2x1 group is held back, calculate2x1Discount returns 0.0, so
     * that group adds nothing.
     */
    private fun calculateExtrasPrice(extrasGroupList: List<ExtrasGroup>?): Double {
        var sumValues = 0.0
        if (extrasGroupList != null) {
            // Groups that apply 2x1 with a validation other than NOT_APPLY are held back, at most
            // two, and are not added one by one; any further ones, and all other groups, add
            // their own total.
            val extrasGroups2x1 = arrayListOf<ExtrasGroup>()
            for (extrasGroup in extrasGroupList) {
                if (extrasGroup.isApply2x1() &&
                        extrasGroup.validation2x1 != ExtrasGroup.Validation2x1.NOT_APPLY &&
                        extrasGroups2x1.size < 2) {
                    extrasGroups2x1.add(extrasGroup)
                } else {
                    sumValues += extrasGroup.total
                }
            }
            sumValues += calculate2x1Discount(extrasGroups2x1)
        }
        return sumValues
    }

    /**
     * The rule comes from the first group only. With totals 10 and 6, CHARGED_EXPENSIVE gives 10,
     * CHARGED_CHEAPER gives 6 and AVERAGE gives 8. A null rule, any other rule or fewer than two
     * groups gives 0.0.
     */
    private fun calculate2x1Discount(extrasGroups2x1: List<ExtrasGroup>): Double {
        if (extrasGroups2x1.size == 2) {
            when (extrasGroups2x1[0].validation2x1 ?: return 0.0) {
                ExtrasGroup.Validation2x1.CHARGED_EXPENSIVE -> return if (extrasGroups2x1[0].total >= extrasGroups2x1[1].total) extrasGroups2x1[0].total else extrasGroups2x1[1].total
                ExtrasGroup.Validation2x1.AVERAGE -> return (extrasGroups2x1[0].total + extrasGroups2x1[1].total) / 2
                ExtrasGroup.Validation2x1.CHARGED_CHEAPER -> return if (extrasGroups2x1[0].total >= extrasGroups2x1[1].total) extrasGroups2x1[1].total else extrasGroups2x1[0].total
                else -> {
                }
            }
        }
        return 0.0
    }

    private fun sortAndSaveSuperCategories(superCategories: MutableList<SuperCategory>) {
        // Sorts in place by SuperCategory's natural order. Unlike the other setters, it builds the
        // state without passing a selection.
        Collections.sort(superCategories)
        mSuperCategoryManager.get().setState(SuperCategoryManager.SuperCategoryState(superCategories))
    }

    override fun getSelectedEstablishment(): Establishment? {
        // The selection lives only in the manager state; this class keeps no copy.
        return mSuperCategoryManager.get().state.establishment
    }

    private fun addInstallmentsComponent(establishment: Establishment) {
        val currentCity = mLocationInteractor.get().currentCity
        // Added only when the current city's country name equals defaultCountry ignoring case,
        // online payment is offered, and no component with duesSectionId exists yet. This keeps
        // repeated loads from adding a second one.
        if (currentCity.country.name.equals(defaultCountry, ignoreCase = true) && establishment.hasOnlinePayment() && !hasInstallmentsComponent(establishment)) {
            Log.debug(TAG, "put numDues from app, not from server.")
            val numDuesComponent = UiComponent()
            val div = ArrayList<String>()
            div.add("new_card")
            div.add("registered_card")
            val optionsMap: MutableMap<String, String> = LinkedHashMap()
            // Keys stay unpadded and labels are padded to two digits: 5 maps to "05" and 10 stays
            // "10". LinkedHashMap keeps the order 1 to 12.
            for (i in 1..12) {
                var formattedDues = "$i"
                if (formattedDues.length == 1) {
                    formattedDues = "0$formattedDues"
                }
                optionsMap["$i"] = formattedDues
            }
            numDuesComponent.sectionCheckout = UiComponentSection()
            numDuesComponent.sectionCheckout.id = duesSectionId
            numDuesComponent.sectionCheckout.name = duesSectionId
            numDuesComponent.sectionCheckout.required = true
            numDuesComponent.sectionCheckout.type = ComponentType.SELECTION
            numDuesComponent.sectionCheckout.widthPercentage = 100
            numDuesComponent.sectionCheckout.div = div
            numDuesComponent.sectionCheckout.options = optionsMap
            numDuesComponent.sectionCheckout.display = true
            val subtitleNumDues = UiComponent()
            subtitleNumDues.sectionCheckout = UiComponentSection()
            subtitleNumDues.sectionCheckout.type = ComponentType.LABEL
            subtitleNumDues.sectionCheckout.text = duesLabel
            subtitleNumDues.sectionCheckout.widthPercentage = 100
            subtitleNumDues.sectionCheckout.display = true
            subtitleNumDues.sectionCheckout.div = div
            // The label is added before the selection, so it sits directly above it in the online
            // list. Both components share the same div list instance.
            establishment.structure.online.add(subtitleNumDues)
            establishment.structure.online.add(numDuesComponent)
        } else {
            Log.debug(TAG, "Using numDues based on server specs.")
        }
    }

    private fun hasInstallmentsComponent(establishment: Establishment): Boolean {
        // A null online list counts as having no component. Sections are matched on id ignoring
        // case, and null ids never match.
        if (establishment.structure.online == null) return false
        for (uiComponent in establishment.structure.online) {
            if (uiComponent.sectionCheckout.id?.equals(duesSectionId, ignoreCase = true) == true) {
                return true
            }
        }
        return false
    }

    companion object {
        private val TAG = EstablishmentsController::class.java.simpleName
        /**
         * defaultCategoryId is used when a page is shown without a super-category. NO_CATEGORY_ID
         * marks a request that asks for no particular category.
         */
        private val defaultCategoryId = 0
        private val NO_CATEGORY_ID = -1
        private val defaultCountry = "colombia"
        private val duesSectionId = "numero_cuotas"
        private val duesLabel = "Número de cuotas"
        /**
         * Templates in this list are dropped when super-categories are built from the category
         * response.
         */
        val excludedTemplates = listOf(
                AppCategoryTemplate.PROMOTIONS,
                AppCategoryTemplate.PRODUCTS,
                AppCategoryTemplate.PRODUCT_DETAIL,
                AppCategoryTemplate.MY_ORDERS,
                AppCategoryTemplate.FAVORITES)
    }
}
