/*
 * Turns server response objects into the app's model objects and, for push and reorder responses,
 * fills derived fields on the response objects themselves. Every method is static and keeps no
 * mutable state between calls. Most public methods build a fresh model from one response and call
 * private helpers for nested parts, such as cities inside countries, UI components inside cities,
 * and products inside categories inside a menu. The detail form of parseEstablishment has a
 * required order: applySummary runs first, and only a valid summary lets campaigns, menu, bank
 * campaigns and visual structure be applied to the same object.
 */
package com.mivirel.android.domiciliosbogota.domain.utils;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.common.utils.DateFormatUtils;
import com.mivirel.android.domiciliosbogota.common.utils.Log;
import com.mivirel.android.domiciliosbogota.model.address.UserAddress;
import com.mivirel.android.domiciliosbogota.model.common.CommonSetUpWrapper;
import com.mivirel.android.domiciliosbogota.model.common.Currency;
import com.mivirel.android.domiciliosbogota.model.common.PaymentMethod;
import com.mivirel.android.domiciliosbogota.model.credit_cards.CreditCard;
import com.mivirel.android.domiciliosbogota.model.dto.address.AddressDto;
import com.mivirel.android.domiciliosbogota.model.dto.address.AddressListDto;
import com.mivirel.android.domiciliosbogota.model.dto.checkout.ResponseOrderDto;
import com.mivirel.android.domiciliosbogota.model.dto.credit_card.CreditCardListDto;
import com.mivirel.android.domiciliosbogota.model.dto.establishments.EstablishmentSummaryDto;
import com.mivirel.android.domiciliosbogota.model.dto.establishments.campaigns.CampaignDto;
import com.mivirel.android.domiciliosbogota.model.dto.establishments.campaigns.UpsellingDto;
import com.mivirel.android.domiciliosbogota.model.dto.establishments.extras.ExtraDto;
import com.mivirel.android.domiciliosbogota.model.dto.establishments.extras.ExtrasGroupDto;
import com.mivirel.android.domiciliosbogota.model.dto.establishments.menu.CategoryDto;
import com.mivirel.android.domiciliosbogota.model.dto.establishments.menu.EstablishmentInfoDto;
import com.mivirel.android.domiciliosbogota.model.dto.establishments.menu.MenuDto;
import com.mivirel.android.domiciliosbogota.model.dto.establishments.menu.ProductDto;
import com.mivirel.android.domiciliosbogota.model.dto.establishments.menu.SubCategoryDto;
import com.mivirel.android.domiciliosbogota.model.dto.init_data.CategoryQualification;
import com.mivirel.android.domiciliosbogota.model.dto.init_data.CitiesListDto;
import com.mivirel.android.domiciliosbogota.model.dto.init_data.CityDto;
import com.mivirel.android.domiciliosbogota.model.dto.init_data.CurrencyDto;
import com.mivirel.android.domiciliosbogota.model.dto.init_data.GeographicAreaDto;
import com.mivirel.android.domiciliosbogota.model.dto.init_data.VisualComponentDto;
import com.mivirel.android.domiciliosbogota.model.dto.login.UserDto;
import com.mivirel.android.domiciliosbogota.model.dto.post_delivery.LastestDeliveriesDto;
import com.mivirel.android.domiciliosbogota.model.dto.post_delivery.PaymentRecordsDto;
import com.mivirel.android.domiciliosbogota.model.dto.post_delivery.PaymentRecordsResponseDto;
import com.mivirel.android.domiciliosbogota.model.dto.promos.PromosResponseDto;
import com.mivirel.android.domiciliosbogota.model.dto.push.InternalPushResponseDto;
import com.mivirel.android.domiciliosbogota.model.dto.search.EstablishmentDto;
import com.mivirel.android.domiciliosbogota.model.dto.search.SearchDto;
import com.mivirel.android.domiciliosbogota.model.establishment.BankCampaign;
import com.mivirel.android.domiciliosbogota.model.establishment.Establishment;
import com.mivirel.android.domiciliosbogota.model.establishment.EstablishmentVisualStructure;
import com.mivirel.android.domiciliosbogota.model.establishment.menu.EstablishmentMenu;
import com.mivirel.android.domiciliosbogota.model.establishment.menu.campaigns.Upselling;
import com.mivirel.android.domiciliosbogota.model.establishment.menu.categories.Category;
import com.mivirel.android.domiciliosbogota.model.establishment.menu.categories.SubCategory;
import com.mivirel.android.domiciliosbogota.model.establishment.menu.categories.product.Product;
import com.mivirel.android.domiciliosbogota.model.establishment.menu.extras.Extras;
import com.mivirel.android.domiciliosbogota.model.establishment.menu.extras.ExtrasGroup;
import com.mivirel.android.domiciliosbogota.model.location.City;
import com.mivirel.android.domiciliosbogota.model.location.Country;
import com.mivirel.android.domiciliosbogota.model.location.DeliveryLocation;
import com.mivirel.android.domiciliosbogota.model.location.address.AddressStructure;
import com.mivirel.android.domiciliosbogota.model.post_delivery.InfoOnlinePayment;
import com.mivirel.android.domiciliosbogota.model.post_delivery.LastDeliveries;
import com.mivirel.android.domiciliosbogota.model.post_delivery.PaymentRecord;
import com.mivirel.android.domiciliosbogota.model.post_delivery.SupportOrder;
import com.mivirel.android.domiciliosbogota.model.promos.Promo;
import com.mivirel.android.domiciliosbogota.model.re_order.FeedbackReOrder;
import com.mivirel.android.domiciliosbogota.model.re_order.FlagItemsReOrder;
import com.mivirel.android.domiciliosbogota.model.re_order.ProductItems;
import com.mivirel.android.domiciliosbogota.model.re_order.ProductItemsDetails;
import com.mivirel.android.domiciliosbogota.model.re_order.ReOrderResponse;
import com.mivirel.android.domiciliosbogota.model.re_order.ReOrderResponseData;
import com.mivirel.android.domiciliosbogota.model.ui_component.ComponentType;
import com.mivirel.android.domiciliosbogota.model.ui_component.UiComponent;
import com.mivirel.android.domiciliosbogota.model.ui_component.UiComponentSection;
import com.mivirel.android.domiciliosbogota.model.user.User;
import com.mivirel.android.domiciliosbogota.ui.mvp.post_checkout.PostCheckoutType;
import com.mivirel.android.domiciliosbogota.ui.view.common.extras_drawer.CheckboxDrawer;
import com.mivirel.android.domiciliosbogota.ui.view.common.extras_drawer.ExtrasDrawer;
import com.mivirel.android.domiciliosbogota.ui.view.common.extras_drawer.GroupHeaderDrawer;
import com.mivirel.android.domiciliosbogota.ui.view.common.extras_drawer.QuantityDrawer;
import com.mivirel.android.domiciliosbogota.ui.view.common.extras_drawer.RadioButtonDrawer;
import com.mivirel.android.domiciliosbogota.ui.view.establishments.menu.extras.ViewTypeDrawer;

import java.text.Normalizer;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Converts DTOs into model objects.
 */
public final class ParserUtils {

    /**
     * Log tag for the warnings and errors this class writes through the app's Log wrapper, such as
     * an unknown payment method id or a location that does not parse.
     */
    private static final String TAG = ParserUtils.class.getSimpleName();

    /**
     * Fixed prefix and suffix that parseUser puts around a Facebook user id to build that user's
     * profile picture URL. Nothing in the class writes to them.
     */
    private static String facebookBaseUrl = "https://graph.facebook.com/";
    private static String facebookPictureSuffix = "/picture?type=square&height=200&type=normal&width=200";

    /**
     * Returns null when either argument is null; otherwise returns one Country per map entry, in
     * the map's iteration order. Cities are looked up in mappedCities by the same integer key, and
     * buildCities reads the result's size, so mappedCities needs an entry for every country id in
     * countriesDto.
     */
    public static List<Country> parseCountries(GeographicAreaDto countriesDto,
            CitiesListDto mappedCities) {
        List<Country> countries = null;
        if (countriesDto != null && mappedCities != null) {
            countries = new ArrayList<>(countriesDto.size());
            Country country;
            for (Map.Entry<Integer, String> entry : countriesDto.entrySet()) {
                country = new Country();
                country.setId(entry.getKey());
                country.setName(entry.getValue());
                // Each built City gets a back-reference to this same Country instance, so the
                // country graph is cyclic.
                country.setCities(buildCities(country, mappedCities.get(entry.getKey())));
                // Runs after setId because the flag is chosen by switching on the id just stored.
                setFlagResource(country);
                countries.add(country);
            }
        }
        return countries;
    }

    /**
     * Only ids 1, 2 and 4 get a drawable; any other id leaves the flag resource unchanged, so
     * callers must cope with a country that has no flag.
     */
    private static void setFlagResource(Country country) {
        switch (country.getId()) {
            case 1:
                country.setFlagResId(R.drawable.flag_colombia);
                break;
            case 2:
                country.setFlagResId(R.drawable.flag_peru);
                break;
            case 4:
                country.setFlagResId(R.drawable.flag_ecuador);
                break;
            default:
                break;
        }
    }

    @NonNull
    private static List<City> buildCities(Country country, GeographicAreaDto citiesDto) {
        // citiesDto must be non-null; its size presizes the list, and map iteration order decides
        // the order of the cities.
        List<City> cities = new ArrayList<>(citiesDto.size());
        City city;
        for (Map.Entry<Integer, String> entry : citiesDto.entrySet()) {
            city = new City();
            city.setId(entry.getKey());
            city.setName(entry.getValue());
            city.setCountry(country);
            cities.add(city);
        }
        return cities;
    }

    /**
     * Null input gives null output. The id goes through parseInteger, so a non-numeric id throws
     * NumberFormatException, and parseCategoryQualifications iterates the qualification list, so
     * that list must be non-null. The country here comes from parseCountry and carries only id and
     * code.
     */
    public static City parseCity(CityDto cityDto) {
        City city = null;
        if (cityDto != null) {
            city = new City();
            city.setId(parseInteger(cityDto.getId()));
            city.setName(cityDto.getName());
            // parseLocation returns null for text that is not exactly two comma-separated numbers,
            // so the default location can be null even when the city is valid.
            city.setDefaultLocation(parseLocation(cityDto.getDefaultLocation()));
            city.setCompleteName(cityDto.getLocation());
            city.setCountry(parseCountry(cityDto));
            city.setPhoneCode(cityDto.getConutryPhoneCode());
            city.setTimeZone(cityDto.getTimezone());
            city.setAddressStructure(parseAddressStructure(cityDto));
            city.setCategoryQualifications(parseCategoryQualifications(cityDto));
            city.setBrand(cityDto.getBrand());
            city.setSupportEmail(cityDto.getCallcenterPhoneNumber());
        }
        return city;
    }

    /**
     * Mutates the qualification objects from the DTO in place and returns them in a new list. A
     * name containing the placeholder has every occurrence replaced with the brand, so "Pizza
     * {{domain}}" with brand "Acme" becomes "Pizza Acme". String.replace throws on a null
     * replacement, so the brand must be non-null whenever the placeholder appears.
     */
    private static List<CategoryQualification> parseCategoryQualifications(CityDto cityDto) {
        List<CategoryQualification> categories = new ArrayList<>();
        for (CategoryQualification cq : cityDto.getCategoryQualifications()) {
            if(cq.getCategoryName().contains("{{domain}}")){
                cq.setCategoryName(cq.getCategoryName().replace("{{domain}}",cityDto.getBrand()));
            }
            categories.add(cq);
        }
        return categories;
    }

    /**
     * Only id and code are filled here. Flag, name and cities stay unset, unlike countries from
     * parseCountries.
     */
    public static Country parseCountry(CityDto cityDto) {
        Country country = null;
        if (cityDto != null) {
            country = new Country();
            country.setId(parseInteger(cityDto.getCountryId()));
            country.setCode(cityDto.getCountryCode());
        }
        return country;
    }

    /**
     * Splits on commas and builds a location only when there are exactly two parts. For
     * "4.61,-74.08" the first part goes into the first constructor argument and the second into
     * the second, and the third argument is always -1L. "1,2,3" or text with no comma gives null.
     * A part that is not a number throws NumberFormatException, which is logged and also gives
     * null. Double.parseDouble trims surrounding whitespace, so "4.61, -74.08" still parses.
     */
    public static DeliveryLocation parseLocation(String locationText) {
        DeliveryLocation result = null;
        if (locationText != null) {
            String [] loc = locationText.split(",");
            try {
                if (loc.length == 2) {
                    result = new DeliveryLocation(parseDoubleOrDefault(loc[0]), parseDoubleOrDefault(loc[1]), -1L);
                }
            } catch (NumberFormatException ex) {
                Log.error(TAG, "Error parsing the sent location", ex);
            }
        }
        return result;
    }

    /**
     * Null city gives null. parseCurrency dereferences the city's currency DTO without a check, so
     * a non-null city must carry currency data.
     */
    public static CommonSetUpWrapper parseCommonSetUp(CityDto cityDto) {
        CommonSetUpWrapper wrapper = null;
        if (cityDto != null) {
            wrapper = new CommonSetUpWrapper();
            wrapper.setFacebookConversionId(cityDto.getFacebookConversionId());
            wrapper.setSquareId(cityDto.getGoSquaredId());
            wrapper.setBrand(cityDto.getBrand());
            wrapper.setLocale(cityDto.getLocale());
            wrapper.setPrivacyPolicy(cityDto.getPrivacyPolicy());
            wrapper.setTermsAndConditionsUrl(cityDto.getTermsAndConditions());
            wrapper.setCurrency(parseCurrency(cityDto));
            wrapper.setPlayStore(cityDto.getPlaystore());
        }
        return wrapper;
    }

    /**
     * Always returns an AddressStructure, even when the city has no address components; in that
     * case the component list inside it is null, not empty, because parseUiComponents returns null
     * for null input.
     */
    private static AddressStructure parseAddressStructure(CityDto cityDto) {
        AddressStructure addressStructure = new AddressStructure();
        addressStructure.setUiComponents(parseUiComponents(cityDto.getAddressStructure()));
        addressStructure.setGeolocationStructure(cityDto.getGeolocationStructure());
        return addressStructure;
    }

    /**
     * Null input gives null, not an empty list, so callers must check before iterating. Otherwise
     * there is one UiComponent per DTO, in the same order.
     */
    private static List<UiComponent> parseUiComponents(List<VisualComponentDto> addressStructure) {
        List<UiComponent> uiComponents = null;
        if (addressStructure != null) {
            uiComponents = new ArrayList<>(addressStructure.size());
            UiComponent uiComponent;
            for (VisualComponentDto visualComponentDto : addressStructure) {
                uiComponent = parseUiComponent(visualComponentDto);
                uiComponents.add(uiComponent);
            }
        }
        return uiComponents;
    }

    /**
     * Builds two separate sections and fills each with the component's base fields first. The
     * mobile search or checkout override is then layered on top with fillSection, which copies
     * only non-null values, so unset override fields keep their base values. Separate objects keep
     * search overrides from leaking into checkout. A section is attached only when its override
     * exists; otherwise that section of the component stays unset.
     */
    private static UiComponent parseUiComponent(VisualComponentDto visualComponentDto) {
        UiComponent uiComponent = new UiComponent();

        UiComponentSection baseSection;
        UiComponentSection sectionSearch = new UiComponentSection();
        fillSection(visualComponentDto, sectionSearch);
        UiComponentSection sectionCheckout = new UiComponentSection();
        fillSection(visualComponentDto, sectionCheckout);

        if (visualComponentDto.getSectionDto() != null
                && visualComponentDto.getSectionDto().getMobile() != null) {
            if (visualComponentDto.getSectionDto().getMobile().getSearch() != null) {
                baseSection = sectionSearch;
                fillSection(visualComponentDto.getSectionDto().getMobile().getSearch(),
                        baseSection);
                uiComponent.setSectionSearch(baseSection);
            }
            if (visualComponentDto.getSectionDto().getMobile().getCheckout() != null) {
                baseSection = sectionCheckout;
                fillSection(visualComponentDto.getSectionDto().getMobile().getCheckout(),
                        baseSection);
                uiComponent.setSectionCheckout(baseSection);
            }
        }
        return uiComponent;
    }

    /**
     * Copies each non-null field from the DTO onto the section and skips null ones, which is what
     * lets parseUiComponent apply a base DTO and then an override. Returns the same section it was
     * given. The div text is split on commas into a list, and the type name is mapped through
     * ComponentType.findTypeByName.
     */
    private static UiComponentSection fillSection(VisualComponentDto visualComponentDto,
            UiComponentSection baseSection) {
        if (visualComponentDto.getId() != null) {
            baseSection.setId(visualComponentDto.getName());
        }
        if (visualComponentDto.getName() != null) {
            baseSection.setName(visualComponentDto.getName());
        }
        if (visualComponentDto.getType() != null) {
            baseSection.setType(ComponentType
                    .findTypeByName(visualComponentDto.getType()));
        }
        if (visualComponentDto.getOptions() != null) {
            baseSection.setOptions(visualComponentDto.getOptions());
        }
        if (visualComponentDto.getWidthPercentage() != null) {
            baseSection.setWidthPercentage(visualComponentDto.getWidthPercentage());
        }
        if (visualComponentDto.getDisplay() != null) {
            baseSection.setDisplay(visualComponentDto.getDisplay());
        }
        if (visualComponentDto.getText() != null) {
            baseSection.setText(visualComponentDto.getText());
        }
        if (visualComponentDto.getHint() != null) {
            baseSection.setHint(visualComponentDto.getHint());
        }
        if (visualComponentDto.getPattern() != null) {
            baseSection.setPattern(visualComponentDto.getPattern());
        }
        if (visualComponentDto.getTitle() != null) {
            baseSection.setTitle(visualComponentDto.getTitle());
        }
        if (visualComponentDto.getValidate() != null) {
            baseSection.setValidate(visualComponentDto.getValidate());
        }
        if (visualComponentDto.getRequired() != null) {
            baseSection.setRequired(visualComponentDto.getRequired());
        }
        if (visualComponentDto.getValue() != null) {
            baseSection.setValue(visualComponentDto.getValue());
        }
        if (visualComponentDto.getEncryption() != null) {
            baseSection.setEncryption(visualComponentDto.getEncryption());
        }
        if (visualComponentDto.getDiv() != null) {
            baseSection.setDiv(splitToList(visualComponentDto.getDiv()));
        }
        if (visualComponentDto.getMinLength() != null) {
            baseSection.setMinLength(visualComponentDto.getMinLength());
        }
        if (visualComponentDto.getMaxLength() != null) {
            baseSection.setMaxLength(visualComponentDto.getMaxLength());
        }
        if (visualComponentDto.getOptions() != null) {
            baseSection.setOptions(visualComponentDto.getOptions());
        }
        if (visualComponentDto.getOnClick() != null) {
            baseSection.setOnClick(visualComponentDto.getOnClick());
        }
        if (visualComponentDto.getOrder() != null) {
            baseSection.setOrder(visualComponentDto.getOrder());
        }

        return baseSection;
    }

    /**
     * Splits on commas with no trimming, so "a, b" gives "a" and " b". String.split drops trailing
     * empty strings, so "a,b," gives two items. Returns a resizable ArrayList, not the fixed-size
     * Arrays.asList view.
     */
    private static ArrayList<String> splitToList(String divText) {
        String[] split = divText.split(",");
        return new ArrayList<>(Arrays.asList(split));
    }

    /**
     * cityDto and its currency DTO must both be non-null. Code, decimals, separators, prefix and
     * suffix come from the currency DTO, while the currency name comes from the city DTO itself.
     */
    public static Currency parseCurrency(CityDto cityDto) {
        Currency currency = new Currency();
        CurrencyDto currencyDto = cityDto.getCurrency();
        currency.setCode(currencyDto.getCode());
        currency.setDecimalPlaces(currencyDto.getDecimalPlaces());
        currency.setDecimalsFormat(currencyDto.getDecimalsFormat());
        currency.setPrefix(currencyDto.getPrefix());
        currency.setSuffix(currencyDto.getSuffix());
        currency.setThousandsFormat(currencyDto.getThousandsFormat());
        currency.setName(cityDto.getCurrencyName());
        return currency;
    }

    /**
     * userDto must be non-null; there is no null guard as the other parsers have. The verifier is
     * the same authorization token that is stored on the user.
     */
    public static User parseUser(UserDto userDto) {
        User user = new User();
        user.setName(userDto.getName());
        user.setAuthorizationToken(userDto.getAuthorizationToken());
        user.setCurrentCityId(userDto.getCurrentCityId());
        user.setDocument(userDto.getDocument());
        user.setEmail(userDto.getEmail());
        user.setFacebookEmail(userDto.getFacebookEmail());
        // A non-empty Facebook id marks a Facebook user and replaces any image URL from the DTO
        // with the picture URL built from the Facebook base and suffix. A null or empty id keeps
        // the DTO's own image URL and sets the Facebook flag to false.
        if (userDto.getFacebookUserId() != null && !userDto.getFacebookUserId().isEmpty()) {
            user.setFacebookUser(true);
            user.setFacebookId(userDto.getFacebookUserId());
            user.setImageProfileUrl(facebookBaseUrl + userDto.getFacebookUserId() + facebookPictureSuffix);
        } else {
            user.setFacebookUser(false);
            user.setImageProfileUrl(userDto.getImageProfileUrl());
        }
        user.setId(userDto.getId());
        user.setLandLine(userDto.getLandLine());
        user.setLanguage(userDto.getLanguage());
        user.setMobileNumber(userDto.getMobileNumber());
        user.setOrders(userDto.getOrdersCount());
        user.setVerifier(userDto.getAuthorizationToken());
        return user;
    }

    /**
     * Builds an Establishment from a search result entry and applies defaults for missing values.
     * A delivery time that is null or -1 becomes 90, so -1 gives 90 and 35 stays 35. A missing
     * minimum order becomes 0.0, a missing rating becomes 5.0, comments default to enabled, and
     * rating defaults to disabled. featuredIndex is stored as the sort order. The name must be
     * non-null, because normalizeName passes it to Normalizer.normalize.
     */
    public static Establishment parseEstablishment(EstablishmentDto establishmentDto, int featuredIndex) {
        Establishment establishment = new Establishment();
        establishment.setName(establishmentDto.getName());
        // The query name is the display name with accents removed, for example "Café Ñandú"
        // becomes "Cafe Nandu", so searches can match text typed without accents.
        establishment.setQueryName(normalizeName(establishmentDto.getName()));
        establishment.setId(establishmentDto.getId());
        establishment.setLogistics(establishmentDto.getLogistics());
        establishment.setBannerPath(establishmentDto.getBannerPath());
        establishment.setLogoPath(establishmentDto.getLogoPath());
        establishment.setDeliveryTime(
                establishmentDto.getDeliveryTime() != null && establishmentDto.getDeliveryTime() != -1
                        ? establishmentDto.getDeliveryTime() : 90);
        establishment.setLocation(parseLocation(establishmentDto.getLocationTxt()));
        establishment.setDiscount(establishmentDto.getDiscount());
        establishment.setOnlinePayment(establishmentDto.getOnlinePayment());
        establishment.setMinimumOrderCost(establishmentDto.getMinimumDelivery() != null
                ? establishmentDto.getMinimumDelivery()
                : 0.0);
        establishment.setOpensIn(establishmentDto.getOpensIn());
        establishment.setRating(establishmentDto.getRating() == null ? 5.0f
                : establishmentDto.getRating().floatValue());
        establishment.setOpened(establishmentDto.getIsOpen());
        establishment.setPaymentMethods(parsePaymentMethods(establishmentDto.getPaymentMethods()));
        establishment.setOrder(featuredIndex);
        establishment.setMessageForUser(establishmentDto.getMessageForUser());
        establishment.setCommentsEnabled(establishmentDto.getCommentsEnabled() == null
                ? true : establishmentDto.getCommentsEnabled());
        establishment.setRatingEnabled(establishmentDto.getRatingEnabled() == null
                ? false : establishmentDto.getRatingEnabled());
        establishment.setRatingQuantity(establishmentDto.getComments());
        establishment.setFranchiseId(establishmentDto.getFranchiseId());
        establishment.setBaseDeliveryFunction(establishmentDto.getBaseDeliveryFunction());
        fillCategories(establishmentDto, establishment);
        return establishment;
    }

    /**
     * NFD splits each accented letter into a base letter plus combining marks, and the regex then
     * removes every run of combining marks. Letter case and other characters stay as they are.
     */
    private static String normalizeName(String name) {
        return Normalizer.normalize(name, Normalizer.Form.NFD)
                .replaceAll("\\p{InCombiningDiacriticalMarks}+", "");
    }

    /**
     * Combines the single categories string and every element of the categories list into one set,
     * so duplicates collapse. Replaces a null list on the DTO with an empty list, which mutates
     * the DTO. The set is joined with '|' in HashSet iteration order, which is not defined, so the
     * joined string's order can differ from the input order.
     */
    private static void fillCategories(EstablishmentDto establishmentDto, Establishment establishment) {
        Set<String> categories = new HashSet<>();
        categories.add(establishmentDto.getCategories());

        if (establishmentDto.getCategoriesList() == null) {
            establishmentDto.setCategoriesList(new ArrayList<>(0));
        }

        for (String category : establishmentDto.getCategoriesList()) {
            categories.add(category);
        }

        establishment.setCategoriesSet(categories);
        StringBuilder built = new StringBuilder();

        for (String cat : categories) {
            if (built.length() != 0) {
                built.append('|');
            }
            built.append(cat);
        }
        establishment.setConcatCategories(built.toString());
    }


    /**
     * Same set-and-join as fillCategories, but takes each category's name from the detail summary.
     * A null category list gives an empty set and an empty joined string. With names "Pizza" and
     * "Burgers" the result is both joined by one '|', in hash order.
     */
    private static void fillSummaryCategories(EstablishmentSummaryDto establishmentSummaryDto, Establishment establishment) {
        Set<String> categories = new HashSet<>();
        for (int i = 0; establishmentSummaryDto.getCategorias() != null &&
                i < establishmentSummaryDto.getCategorias().size(); i++) {
            categories.add(establishmentSummaryDto.getCategorias().get(i).getName());
        }

        establishment.setCategoriesSet(categories);
        StringBuilder built = new StringBuilder();

        for (String cat : categories) {
            if (built.length() != 0) {
                built.append('|');
            }
            built.append(cat);
        }
        establishment.setConcatCategories(built.toString());
    }

    /**
     * Null input gives an empty list, never null. Each map key is looked up as a PaymentMethod id;
     * unknown ids are logged with their label and left out, so the result can be shorter than the
     * map.
     */
    private static List<PaymentMethod> parsePaymentMethods(Map<Integer, String> paymentMethodsDto) {
        List<PaymentMethod> paymentMethods = new ArrayList<>();
        if (paymentMethodsDto != null) {
            for (Map.Entry<Integer, String> item : paymentMethodsDto.entrySet()) {
                PaymentMethod pMethod = PaymentMethod.findById(item.getKey());
                if (pMethod != null) {
                    paymentMethods.add(pMethod);
                } else {
                    Log.wtf(TAG, "Unexpected id ( " + item.getKey() + " ) for payment method: " + item.getValue());
                }
            }
        }
        return paymentMethods;
    }

    public static List<Establishment> parseEstablishments(SearchDto searchDto) {
        // searchDto must be non-null; any of its three lists may be null and is then treated as
        // empty.
        return buildEstablishments(searchDto.getOpened(), searchDto.getClosed(), searchDto.getFeatured());
    }

    /**
     * Lists featured establishments first, then open ones, then closed ones. The order index keeps
     * counting across all three lists, so it gives the overall position. With 2 featured, 3 open
     * and 1 closed, the featured get 0 and 1, the open get 2 to 4, and the closed one gets 5.
     */
    private static List<Establishment> buildEstablishments(List<EstablishmentDto> establishmentDtoOpen,
            List<EstablishmentDto> establishmentDtoClosed, List<EstablishmentDto> establishmentDtoFeatured) {
        int featuredIndex = 0;
        if (establishmentDtoFeatured == null) {
            establishmentDtoFeatured = Collections.emptyList();
        }
        if (establishmentDtoOpen == null) {
            establishmentDtoOpen = Collections.emptyList();
        }
        if (establishmentDtoClosed == null) {
            establishmentDtoClosed = Collections.emptyList();
        }
        List<Establishment> result = new ArrayList<>(
                establishmentDtoFeatured.size() + establishmentDtoOpen.size() + establishmentDtoClosed.size()
        );
        Establishment establishment;
        for (EstablishmentDto dto : establishmentDtoFeatured) {
            establishment = parseEstablishment(dto, featuredIndex);
            // Featured and open entries are forced open, overriding the isOpen value from the DTO
            // that parseEstablishment copied. Closed entries keep that DTO value.
            establishment.setOpened(true);
            establishment.setFeatured(true);
            result.add(establishment);
            featuredIndex++;
        }
        for (EstablishmentDto dto : establishmentDtoOpen) {
            establishment = parseEstablishment(dto, featuredIndex);
            establishment.setOpened(true);
            result.add(establishment);
            featuredIndex++;
        }
        for (EstablishmentDto dto : establishmentDtoClosed) {
            establishment = parseEstablishment(dto, featuredIndex);
            result.add(establishment);
            featuredIndex++;
        }
        return result;
    }

    /**
     * Null passes through as null. Any other value must be a decimal integer string, or
     * Integer.parseInt throws NumberFormatException; surrounding spaces are not accepted.
     */
    public static Integer parseInteger(String value) {
        return value == null ? null : Integer.parseInt(value);
    }

    /**
     * Null returns the fixed constant 16843245 instead of null. Any other text must parse as a
     * double or NumberFormatException is thrown to the caller.
     */
    public static Double parseDoubleOrDefault(String value) {
        return value == null ? 16843245 : Double.parseDouble(value);
    }

    /**
     * Adds regular promos, then first-user promos, then sorts them by Promo's natural ordering.
     * Collections.sort is stable, so promos that compare equal keep this insertion order.
     * responseDto must be non-null, but either of its lists may be null.
     */
    public static List<Promo> parsePromos(PromosResponseDto responseDto) {
        ArrayList<Promo> result = new ArrayList<>();


        addPromos(result, responseDto.getRegularPromos());
        addPromos(result, responseDto.getFirstUserPromos());

        Collections.sort(result);

        return result;
    }

    /**
     * Sets each promo's filter flag before adding it, so every promo returned by parsePromos has
     * that flag set. Null toGet adds nothing.
     */
    private static void addPromos(@NonNull List<Promo> toAdd, @Nullable List<Promo> toGet) {
        if (toGet != null) {
            for (Promo p : toGet) {
                applyPromoFilter(p);
                toAdd.add(p);
            }
        }
    }

    /**
     * The filter flag is true exactly when the promo has a category establishment id.
     */
    private static void applyPromoFilter(Promo promo) {
        promo.setPromoFilter(promo.getCategoryEstablishmentId() != null);
    }

    /**
     * Null input gives null. Otherwise the DTO's address list must be non-null, and the result
     * holds one UserAddress per entry in the same order.
     */
    public static List<UserAddress> parseAddressList(AddressListDto addressListDto) {
        List<UserAddress> result = null;
        if (addressListDto != null) {
            result = new ArrayList<>();
            for (AddressDto addressDto : addressListDto.getAddressDataList()) {
                result.add(parseAddress(addressDto));
            }
        }
        return result;
    }

    private static UserAddress parseAddress(AddressDto addressDto) {
        UserAddress result = new UserAddress();
        result.setId(addressDto.getId());
        result.setName(addressDto.getName());
        result.setAddress(addressDto.getAddress());
        result.setTelephone(addressDto.getTelephone());
        result.setGps(addressDto.getGps());
        return result;
    }

    /**
     * Fills the given establishment in place and returns that same object. It returns null when
     * applySummary rejects the data, meaning the summary is missing or its delivery function is
     * null or empty. Summary goes first because applyMenu copies the establishment id that it sets
     * and applyStructure reads the summary's payment structure. On rejection, fields set before
     * the delivery function check are already written on the object the caller passed in.
     */
    public static Establishment parseEstablishment(Establishment establishment, EstablishmentInfoDto establishmentInfoDto) {

        boolean applied = applySummary(establishment, establishmentInfoDto.getEstablecimiento());
        if (applied) {
            applyCampaign(establishment, establishmentInfoDto.getAllCampaigns());
            applyMenu(establishment, establishmentInfoDto.getMenu());
            applyBankCampaigns(establishment, establishmentInfoDto.getBankCampaigns());
            applyStructure(establishment, establishmentInfoDto);
        } else {
            establishment = null;
        }
        return establishment;
    }

    private static void applyBankCampaigns(Establishment establishment, List<BankCampaign> bankCampaigns) {
        // Stores the response's list directly, with no conversion and no null check.
        establishment.setBankCampaigns(bankCampaigns);
    }

    /**
     * Needs a non-null payment structure on the summary. Each null list stays null, as
     * parseUiComponents returns it.
     */
    private static void applyStructure(Establishment establishment, EstablishmentInfoDto establishmentInfoDto) {
        EstablishmentVisualStructure establishmentVisualStructure = new EstablishmentVisualStructure();
        establishmentVisualStructure.setCoupon(parseUiComponents(
                establishmentInfoDto.getEstablecimiento().getEstructuraPago().getCoupon()));
        establishmentVisualStructure.setHome(parseUiComponents(
                establishmentInfoDto.getEstablecimiento().getEstructuraPago().getPagoCasa()));
        establishmentVisualStructure.setOnline(parseUiComponents(
                establishmentInfoDto.getEstablecimiento().getEstructuraPago().getPagoOnline()));
        establishmentVisualStructure.setDelivery(parseUiComponents(
                establishmentInfoDto.getEstablecimiento().getEstructuraPedido()));
        // The visual structure object is replaced as a whole, so any earlier coupon, home, online
        // or delivery components on the establishment are discarded.
        establishment.setStructure(establishmentVisualStructure);
    }

    /**
     * menuDto must be non-null, but its category list may be null, which gives an empty menu. Each
     * category starts as not featured. A category is kept only if it ends up with at least one
     * product or subcategory. The menu id copies the establishment id, which applySummary set
     * earlier.
     */
    private static void applyMenu(Establishment establishment, MenuDto menuDto) {
        EstablishmentMenu establishmentMenu = new EstablishmentMenu();
        List<Category> categories = new ArrayList<>();
        Category category;
        if (menuDto.getCategorias() != null) {
            for (CategoryDto categoryDto : menuDto.getCategorias()) {
                category = new Category();
                category.setName(categoryDto.getNombre());
                category.setId(categoryDto.getId());
                category.setFeatured(false);
                category.setSuper(categoryDto.getSupercategoria());
                category.setImageUrl(categoryDto.getImage());
                // parseSubCategories iterates the list it is given, so every category DTO must
                // have a non-null subcategory list.
                category.setSubCategories(parseSubCategories(categoryDto.getSubcategorias()));
                parseCategoryProducts(category, categoryDto.getProductos(),
                        categoryDto.getProductos2x1(), categoryDto.getProductosCustom());
                // Both lists are non-null here, because parseCategoryProducts always sets a list
                // and parseSubCategories always returns one.
                if (category.getProducts().size() > 0 || category.getSubCategories().size() > 0) {
                    categories.add(category);
                }
            }
        }
        establishmentMenu.setCategories(categories);
        establishmentMenu.setId(establishment.getId());
        establishment.setMenu(establishmentMenu);
    }

    /**
     * subcategorias must be non-null, and each id must be a numeric string. A subcategory is
     * passed into parseCategoryProducts as a Category, so SubCategory is a Category subtype. Only
     * regular products are read, from a copied list; there are no 2x1 or custom lists here. A
     * subcategory with null products still goes into the result.
     */
    private static List<SubCategory> parseSubCategories(List<SubCategoryDto> subcategorias) {
        List<SubCategory> result = new ArrayList<>();
        SubCategory subCategory;
        for (SubCategoryDto subcategoriaDto : subcategorias) {
            subCategory = new SubCategory();
            subCategory.setId(Integer.parseInt(subcategoriaDto.getId()));
            subCategory.setName(subcategoriaDto.getNombre());
            subCategory.setSuper(subcategoriaDto.isSuperCategory());
            subCategory.setImageUrl(subcategoriaDto.getImage());
            if (subcategoriaDto.getProductos() != null) {
                parseCategoryProducts(subCategory, new ArrayList<>(subcategoriaDto.getProductos()), null, null);
            }
            result.add(subCategory);
        }
        return result;
    }

    /**
     * Puts regular products first, then 2x1 products, then custom products, and replaces the
     * category's product list with the result. Any of the three lists may be null and is then
     * skipped, so all-null input gives an empty list. Each product keeps a back-reference to this
     * category.
     */
    public static void parseCategoryProducts(Category category, List<ProductDto> productos,
            List<ProductDto> productos2x1, List<ProductDto> productosCustom) {
        List<Product> result = new ArrayList<>();
        if (productos != null) {
            for (ProductDto productDto : productos) {
                result.add(parseProduct(productDto, category, false, false));
            }
        }
        if (productos2x1 != null) {
            for (ProductDto productDto : productos2x1) {
                result.add(parseProduct(productDto, category, false, true));
            }
        }
        if (productosCustom != null) {
            for (ProductDto productDto : productosCustom) {
                result.add(parseProduct(productDto, category, true, false));
            }
        }
        category.setProducts(result);
    }

    /**
     * The product is active unless its deactivated field is "true" in any letter case, because
     * Boolean.valueOf returns false for null and for any other text. Id, price and restriction
     * must be numeric strings, or parsing throws. Quantity starts at 0, and the custom and 2x1
     * flags come from the list the product was read from.
     */
    private static Product parseProduct(ProductDto productDto, Category category, boolean isCustom, boolean is2x1) {
        Product result = new Product();
        result.setName(productDto.getNombre());
        result.setActive(!Boolean.valueOf(productDto.getDesactivado()));
        result.setDescription(productDto.getDescripcion());
        result.setLargeImageUrl(productDto.getImgUrlDetalle());
        result.setCustom(isCustom);
        result.setNumberOptions(productDto.getOpciones());
        result.setId(Integer.parseInt(productDto.getId()));
        result.setPrice(Double.parseDouble(productDto.getPrecio()));
        result.setQuantity(0);
        result.setCategory(category);
        result.setSmallImageUrl(productDto.getImgUrl());
        result.setRestricted(Integer.valueOf(productDto.getRestringir()));
        result.setTwoForOne(is2x1);
        return result;
    }

    /**
     * Builds products for upselling offers only. Unlike parseProduct, it sets no category and no
     * custom or 2x1 flag, so those keep the Product defaults. The list and each entry's numeric
     * fields must be non-null and parseable.
     */
    private static List<Product> parseProducts(List<ProductDto> products) {
        List<Product> result = new ArrayList<>();
        Product product;
        for (ProductDto productDto : products) {
            product = new Product();
            product.setName(productDto.getNombre());
            product.setActive(!Boolean.valueOf(productDto.getDesactivado()));
            product.setDescription(productDto.getDescripcion());
            product.setLargeImageUrl(productDto.getImgUrlDetalle());
            product.setNumberOptions(productDto.getOpciones());
            product.setId(Integer.parseInt(productDto.getId()));
            product.setPrice(Double.parseDouble(productDto.getPrecio()));
            product.setQuantity(0);
            product.setSmallImageUrl(productDto.getImgUrl());
            product.setRestricted(Integer.valueOf(productDto.getRestringir()));
            result.add(product);
        }
        return result;
    }


    /**
     * allCampaigns must be non-null; only its upsellings are used.
     */
    private static void applyCampaign(Establishment establishment, CampaignDto allCampaigns) {
        applyUpsellings(establishment, allCampaigns.getUpsellings());
    }

    /**
     * The upselling list must be non-null, and so must each entry's product list. Ids must be
     * numeric strings. The result replaces the establishment's upselling list.
     */
    private static void applyUpsellings(Establishment establishment, List<UpsellingDto> upsellings) {
        List<Upselling> result = new ArrayList<>();
        Upselling upselling;
        for (UpsellingDto upsellingDto : upsellings) {
            upselling = new Upselling();
            upselling.setId(Integer.valueOf(upsellingDto.getId()));
            upselling.setConsecutive(upsellingDto.getConsecutive());
            upselling.setMessage(upsellingDto.getMessage());
            upselling.setProducts(parseProducts(upsellingDto.getProducts()));
            result.add(upselling);
        }
        establishment.setUpsellingList(result);
    }


    /**
     * Returns false for a null summary, or when the delivery function is null or empty. Name, open
     * flag, franchise, id, categories and logistics are written before that check, so a rejected
     * summary still changes the establishment. Logistics is overwritten only when present, so a
     * value from an earlier search parse survives a summary without it.
     */
    private static boolean applySummary(Establishment establishment, EstablishmentSummaryDto summary) {
        boolean valid = true;
        if (summary == null) {
            valid = false;
        } else {
            if (establishment.getCategoriesList() == null) {
                establishment.setCategoriesList(new ArrayList<>());
            }

            fillSummaryCategories(summary, establishment);
            establishment.setName(summary.getNombre());
            establishment.setOpened(summary.getAbierto());
            establishment.setFranchiseId(summary.getFranchiseId());
            establishment.setId(Integer.parseInt(summary.getId()));
            establishment.setCategoriesList(summary.getCategorias());

            if (summary.getLogistics() != null) {
                establishment.setLogistics(summary.getLogistics());
            }

            String deliveryFunction = summary.getFuncionDomicilio();
            if (deliveryFunction == null || deliveryFunction.isEmpty()) {
                valid = false;
            } else {
                establishment.setDeliveryFunction(deliveryFunction);
                establishment.setHasInHomeCoupons(summary.getCouponInHousePayment());
                establishment.setHasOnlineCoupons(summary.getCouponOnlinePayment());
                establishment.setMessageForUser(summary.getMensajeUsuario());
                establishment.setLegalNotice(summary.getAvisoLegal());
                establishment.setBannerPath(summary.getBannerPath());
                establishment.setHeaderPath(summary.getHeaderPath());
                establishment.setOnlinePayment(summary.getPagoOnline());
                establishment.setHomePayment(summary.getPagoCasa());
                establishment.setRatingQuantity(summary.getCommentsQuantity());
                // Delivery time: null or "-1" gives 90, and "40" gives 40. Any other non-numeric
                // text throws NumberFormatException.
                establishment.setDeliveryTime(
                        summary.getTiempoDomicilio() != null && Integer.parseInt(summary.getTiempoDomicilio()) != -1
                                ? Integer.parseInt(summary.getTiempoDomicilio()) : 90);
                // Minimum order: null or empty gives 0.0, and "15000" gives 15000.0. Unlike the
                // search parser, rating and comments both default to enabled when missing.
                String pedidoMinimo = summary.getPedidoMinimo();
                establishment.setMinimumOrderCost(
                        pedidoMinimo == null || pedidoMinimo.isEmpty()
                                ? 0.0 : Double.parseDouble(pedidoMinimo));
                establishment.setBaseDeliveryFunction(summary.getBaseDeliveryFunction());
                establishment.setLogoPath(summary.getLogoPath());
                establishment.setRating(summary.getRating() == null ? 5.0f : summary.getRating().floatValue());
                establishment.setOpened(summary.getAbierto());
                establishment.setRatingEnabled(summary.getHabilitaRating() == null
                        ? true : summary.getHabilitaRating());
                establishment.setCommentsEnabled(summary.getHabilitaComentarios() == null
                        ? true : summary.getHabilitaComentarios());

                // The summary's remaining-time object must be non-null, and so must the payment
                // methods string that splitString splits next.
                establishment.setMinutesLeftToClose(summary.getTimeRemaining().getMinutesLeft());

                establishment.setPaymentMethodsStringList(splitString(summary.getMetodosDePago()));

            }
        }
        return valid;
    }

    /**
     * Splits on commas with no trimming. "1,2,3" gives three items. Empty text gives one empty
     * item, and trailing empty items are dropped, so "1,2," gives two. Null input throws
     * NullPointerException.
     */
    public static List<String> splitString(String aString) {
        String[] stringArray = aString.split(",");
        List<String> stringList = new ArrayList<>();
        for (int i = 0; i < stringArray.length; i++) {
            stringList.add(stringArray[i]);
        }
        return stringList;
    }

    /**
     * Null input gives null. Otherwise the card objects from the DTO are copied by reference into
     * a new list, with no conversion.
     */
    public static List<CreditCard> parseCreditCardList(CreditCardListDto creditCardList) {
        List<CreditCard> list = null;
        if (creditCardList != null) {
            list = new ArrayList<>();
            for (CreditCard creditCard : creditCardList.getCardsList()) {
                list.add(creditCard);
            }
        }
        return list;
    }

    /**
     * Groups with a null id are skipped and do not advance the position. The 2x1 code maps 0 to 3
     * onto validation modes; any other code leaves the mode unset. A single-choice group becomes a
     * radio group. A multiple-choice group uses quantity buttons only when its maximum and minimum
     * compare equal and the maximum exceeds 1, so min 3 and max 3 gives quantity buttons, while
     * min 0 and max 3, or min 1 and max 1, gives checkboxes.
     */
    public static List<ExtrasGroup> parseExtrasGroups(List<ExtrasGroupDto> extrasGroupsDto) {
        List<ExtrasGroup> allExtrasGroup = new ArrayList<>();
        ExtrasGroup extrasGroup;
        int position = 0;
        for (ExtrasGroupDto extrasGroupDto : extrasGroupsDto) {
            extrasGroup = new ExtrasGroup();
            if (extrasGroupDto.getId() != null) {
                extrasGroup.setId(extrasGroupDto.getId());
                extrasGroup.setMaxAmount(extrasGroupDto.getMaximumQuantity());
                extrasGroup.setMinAmount(extrasGroupDto.getMinimumQuantity());
                extrasGroup.setTitleName(extrasGroupDto.getName());

                switch (extrasGroupDto.getTwoForOne()) {
                    case 0:
                        extrasGroup.setValidation2x1(ExtrasGroup.Validation2x1.NOT_APPLY);
                        break;
                    case 1:
                        extrasGroup.setValidation2x1(ExtrasGroup.Validation2x1.CHARGED_EXPENSIVE);
                        break;
                    case 2:
                        extrasGroup.setValidation2x1(ExtrasGroup.Validation2x1.AVERAGE);
                        break;
                    case 3:
                        extrasGroup.setValidation2x1(ExtrasGroup.Validation2x1.CHARGED_CHEAPER);
                        break;
                    default:
                        break;
                }

                extrasGroup.setApply2x1(extrasGroupDto.getApplyTwoForOne());

                ViewTypeDrawer view = extrasGroupDto.getMultiple() ? (extrasGroup.getMaxAmount() == extrasGroup.getMinAmount() && extrasGroup.getMaxAmount() > 1
                        ? ViewTypeDrawer.QUANTITY_BUTTONS
                        : ViewTypeDrawer.CHECK_BOX)
                        : ViewTypeDrawer.RADIO_GROUP;

                buildExtrasDrawers(extrasGroupDto, extrasGroup, view, position);
                // Moves the running position past this group's header and its active extras, so
                // groups take consecutive blocks. A group at 0 with 3 active extras puts its
                // header at 0 and its extras at 1, and the next group starts at 4.
                position += extrasGroup.getExtrasList().size() + 1;
                allExtrasGroup.add(extrasGroup);
            }
        }
        return allExtrasGroup;
    }

    /**
     * The group header drawer always goes first at index 0, and every extra drawer keeps a
     * reference to it. Deactivated extras are skipped entirely, so they get neither a model nor a
     * drawer. Each extra's position is the index its drawer will take in the drawer list, so the
     * first active extra is 1 and the second is 2.
     */
    private static void buildExtrasDrawers(ExtrasGroupDto extrasGroupDto, ExtrasGroup
            extrasGroup, ViewTypeDrawer view, int position) {
        List<ExtrasDrawer> extrasDrawerList = new ArrayList<>();
        List<Extras> extrasList = new ArrayList<>();
        Extras extras;
        // The header takes the given position; every extra of the group shares the next one
        int extraPosition = position + 1;
        extrasDrawerList.add(new GroupHeaderDrawer(extrasGroup, position));

        for (ExtraDto extraDto : extrasGroupDto.getExtraDtoList()) {
            if (!extraDto.isDeactivated()) {
                extras = new Extras();
                extras.setId(extraDto.getId());
                extras.setName(extraDto.getName());
                extras.setPrice(extraDto.getPrice());
                extras.setSelected(false);
                extras.setPosition(extrasDrawerList.size());
                extras.setDeactivated(false);
                ExtrasDrawer drawer = null;
                switch (view) {
                    case QUANTITY_BUTTONS:
                        drawer = new QuantityDrawer(extras, extrasGroup, extrasDrawerList.get(0), extraPosition);
                        break;
                    case CHECK_BOX:
                        drawer = new CheckboxDrawer(extras, extrasGroup, extrasDrawerList.get(0), extraPosition);
                        break;
                    case RADIO_GROUP:
                        drawer = new RadioButtonDrawer(extras, extrasGroup, extrasDrawerList.get(0), extraPosition);
                        // A size of 1 means only the header is in the list, so this is the first
                        // active extra. A radio group preselects it, hides the optional label, and
                        // starts the group total at its price.
                        if (extrasDrawerList.size() == 1) {
                            extras.setSelected(true);
                            extrasDrawerList.get(0).getExtrasGroup().setShowOptional(false);
                            extrasGroup.setTotal(extras.getPrice());
                        }
                        break;
                    default:
                        break;
                }

                extrasList.add(extras);
                extrasDrawerList.add(drawer);
            }
        }
        extrasGroup.setExtrasList(extrasList);
        extrasGroup.setExtrasDrawerList(extrasDrawerList);
    }

    /**
     * The time shown is the device's current time at parse, formatted as "hh:mm aa" in US locale,
     * for example "03:45 PM"; it is not a time from the response. Status comes from logistic
     * information when present and is RECEIVED otherwise. The support object must be non-null.
     */
    public static LastDeliveries parseLastDeliveries(ResponseOrderDto responseOrderDto) {
        LastDeliveries lastDeliveries = new LastDeliveries();

        SimpleDateFormat formatter = new SimpleDateFormat("hh:mm aa", Locale.US);
        lastDeliveries.setTime(formatter.format(Calendar.getInstance().getTime()));

        lastDeliveries.setEstablishmentName(responseOrderDto.getEstablishment());
        lastDeliveries.setId(String.valueOf(responseOrderDto.getIdOrder()));

        if (responseOrderDto.getLogisticInformation() != null) {
            lastDeliveries.setLogisticInformation(responseOrderDto.getLogisticInformation());
            applyLogisticStatus(lastDeliveries);
        } else {
            lastDeliveries.setStatus(PostCheckoutType.RECEIVED);
        }
        lastDeliveries.setOrderNumber(responseOrderDto.getOrderNumber());
        if (responseOrderDto.getInfoUser() != null && responseOrderDto.getInfoUser().getInfoAddress() != null) {
            lastDeliveries.setAddress(responseOrderDto.getInfoUser().getInfoAddress().getAddress());
        }

        if (responseOrderDto.getInfo() != null) {
            InfoOnlinePayment infoOnlinePayment = new InfoOnlinePayment();
            infoOnlinePayment.setAlias(responseOrderDto.getInfo().getAlias());
            infoOnlinePayment.setBrand(responseOrderDto.getInfo().getBrand());
            infoOnlinePayment.setVoucherProof(responseOrderDto.getInfo().getVoucherProof());

            lastDeliveries.setInfoOnlinePayment(infoOnlinePayment);
        }
        SupportOrder supportOrder = new SupportOrder();
        supportOrder.setName(responseOrderDto.getSupport().getName());
        supportOrder.setImageUrl(responseOrderDto.getSupport().getImageUrl());
        lastDeliveries.setSupportOrder(supportOrder);

        return lastDeliveries;
    }

    /**
     * The list and each entry's establishment and support objects must be non-null. The time text
     * is passed to DateFormatUtils with "HH:mm:ss" as input pattern and "hh:mm a" as output
     * pattern. A negative total is stored as 0, so -500 gives 0 and 2000 stays 2000.
     */
    public static List<LastDeliveries> parseLastDeliveries(List<LastestDeliveriesDto> lastDeliveriesListDto) {
        List<LastDeliveries> lastDeliveriesList = new ArrayList<>();
        for (LastestDeliveriesDto l : lastDeliveriesListDto) {
            LastDeliveries lastDeliveries = new LastDeliveries();
            if (l.getVoucher() != null) {
                lastDeliveries.setInfoOnlinePayment(new InfoOnlinePayment());
            } else {
                lastDeliveries.setInfoOnlinePayment(null);
            }
            lastDeliveries.setMessage(l.getMsg());
            lastDeliveries.setEstablishmentId(l.getEstablishmentId());
            lastDeliveries.setAddress(l.getAddress());
            lastDeliveries.setId(l.getDeliveryId());
            lastDeliveries.setTime(DateFormatUtils.formatDate(l.getTime(), "HH:mm:ss", "hh:mm a"));
            lastDeliveries.setEstablishmentName(l.getEstablishmentName());

            if (l.getEstablishment().getHeaderPath() != null) {
                lastDeliveries.setLogo(l.getEstablishment().getHeaderPath().getFull() != null
                        ? l.getEstablishment().getHeaderPath().getFull().getUrl() : null);
            }


            // The status id must be a non-null string, because a switch on a null String throws.
            // "2" and "5" map to CONFIRMED, "4" to REJECTED, and "1", "3" and anything else to
            // RECEIVED.
            switch (l.getStatusId()) {
                case "1":
                    lastDeliveries.setStatus(PostCheckoutType.RECEIVED);
                    break;
                case "2":
                    lastDeliveries.setStatus(PostCheckoutType.CONFIRMED);
                    break;
                case "3":
                    lastDeliveries.setStatus(PostCheckoutType.RECEIVED);
                    break;
                case "4":
                    lastDeliveries.setStatus(PostCheckoutType.REJECTED);
                    break;
                case "5":
                    lastDeliveries.setStatus(PostCheckoutType.CONFIRMED);
                    break;
                default:
                    lastDeliveries.setStatus(PostCheckoutType.RECEIVED);
                    break;
            }
            // Logistic information overrides the status from the id unless that status is
            // REJECTED, so a rejection from the status id is final.
            if (l.getLogisticInfo() != null && lastDeliveries.getStatus() != PostCheckoutType.REJECTED) {
                lastDeliveries.setLogisticInformation(l.getLogisticInfo());
                applyLogisticStatus(lastDeliveries);
            }
            lastDeliveries.setPaymentStatus(l.getPaymentStatus());
            SupportOrder supportOrder = new SupportOrder();
            supportOrder.setName(l.getSupport().getName());
            supportOrder.setImageUrl(l.getSupport().getImageUrl());
            lastDeliveries.setSupportOrder(supportOrder);

            lastDeliveries.setEmail(l.getEmailInbound());
            lastDeliveries.setOrderNumber(l.getOrderNumber());
            lastDeliveries.setTotal(l.getTotal() < 0 ? 0 : l.getTotal());

            // A voucher on the entry gives a filled payment info object, replacing the empty one
            // set at the top of the loop.
            if (l.getVoucher() != null) {
                InfoOnlinePayment infoOnlinePayment = new InfoOnlinePayment();
                infoOnlinePayment.setAlias(l.getAlias());
                infoOnlinePayment.setBrand(l.getBrand());
                infoOnlinePayment.setVoucherProof(l.getVoucher());

                lastDeliveries.setInfoOnlinePayment(infoOnlinePayment);
            }

            lastDeliveriesList.add(lastDeliveries);
        }
        return lastDeliveriesList;
    }

    /**
     * Maps the logistic status onto the push DTO's own status field, in place. IN_TRANSMISSION is
     * shown as CONFIRMED, and any other unlisted status as RECEIVED. The logistic information must
     * be non-null. applyLogisticStatus uses the same mapping, so the two need to change together.
     */
    public static void parseLogisticInformation(InternalPushResponseDto internalPushResponseDto) {
        switch (internalPushResponseDto.getLogisticInformation().getStatus()) {
            case RECEIVED:
                internalPushResponseDto.setStatus(PostCheckoutType.RECEIVED);
                break;
            case REJECTED:
                internalPushResponseDto.setStatus(PostCheckoutType.REJECTED);
                break;
            case CONFIRMED:
                internalPushResponseDto.setStatus(PostCheckoutType.CONFIRMED);
                break;
            case DELIVERED:
                internalPushResponseDto.setStatus(PostCheckoutType.DELIVERED);
                break;
            case IN_TRANSMISSION:
                internalPushResponseDto.setStatus(PostCheckoutType.CONFIRMED);
                break;
            case ON_THE_WAY:
                internalPushResponseDto.setStatus(PostCheckoutType.ON_THE_WAY);
                break;
            default:
                internalPushResponseDto.setStatus(PostCheckoutType.RECEIVED);
                break;
        }
    }

    /**
     * Same mapping as parseLogisticInformation, applied to a delivery. Both callers set the
     * logistic information just before calling, so it is non-null here.
     */
    private static void applyLogisticStatus(LastDeliveries lastDeliveries) {
        switch (lastDeliveries.getLogisticInformation().getStatus()) {
            case RECEIVED:
                lastDeliveries.setStatus(PostCheckoutType.RECEIVED);
                break;
            case REJECTED:
                lastDeliveries.setStatus(PostCheckoutType.REJECTED);
                break;
            case CONFIRMED:
                lastDeliveries.setStatus(PostCheckoutType.CONFIRMED);
                break;
            case DELIVERED:
                lastDeliveries.setStatus(PostCheckoutType.DELIVERED);
                break;
            case IN_TRANSMISSION:
                lastDeliveries.setStatus(PostCheckoutType.CONFIRMED);
                break;
            case ON_THE_WAY:
                lastDeliveries.setStatus(PostCheckoutType.ON_THE_WAY);
                break;
            default:
                lastDeliveries.setStatus(PostCheckoutType.RECEIVED);
                break;
        }
    }

    /**
     * The response's record list must be non-null. Each id and total must parse as numbers. Date
     * and hour come from the same created-date text, formatted as "dd/MM/yyyy" and "hh:mm a". The
     * status word is matched after lowercasing, so "Pagada" still gives PAID; an unknown word
     * leaves the status unset, and a null status throws.
     */
    public static List<PaymentRecord> parsePaymentRecords(PaymentRecordsResponseDto paymentRecordsResponseDto) {
        List<PaymentRecord> paymentRecords = new ArrayList<>();
        for (PaymentRecordsDto pad : paymentRecordsResponseDto.getPaymentRecordsDto()) {
            PaymentRecord paymentRecord = new PaymentRecord();
            paymentRecord.setVoucher(pad.getVoucher());
            paymentRecord.setId(Integer.valueOf(pad.getId()));
            paymentRecord.setDeliveryId(pad.getDeliveryId());
            paymentRecord.setAlias(pad.getAlias());
            paymentRecord.setBrand(pad.getBrand());
            paymentRecord.setTotal(Double.parseDouble(pad.getTotal()));
            paymentRecord.setDateCreated(DateFormatUtils.formatDate(pad.getCreatedDate(), "", "dd/MM/yyyy"));
            paymentRecord.setHourCreated(DateFormatUtils.formatDate(pad.getCreatedDate(), "", "hh:mm a"));
            switch (pad.getStatus().toLowerCase()) {
                case "pagada":
                    paymentRecord.setStatus(PaymentRecord.PaymentRecordStatus.PAID);
                    break;
                case "pendiente":
                    paymentRecord.setStatus(PaymentRecord.PaymentRecordStatus.PENDING);
                    break;
                case "rechazada":
                    paymentRecord.setStatus(PaymentRecord.PaymentRecordStatus.REJECTED);
                    break;
                case "devolucion":
                    paymentRecord.setStatus(PaymentRecord.PaymentRecordStatus.REFUND);
                    break;
                default:
                    break;
            }
            paymentRecords.add(paymentRecord);
        }
        return paymentRecords;
    }

    /**
     * Fills derived fields on the response in place and returns nothing. The feedback string must
     * be non-null, and an unknown value leaves the feedback status unset. For each item, extras
     * price is the sum of its details' prices, and the total adds the product price. A product at
     * "10000" with details "2000" and "1500" gets 3500 for extras and 13500 in total. The prices
     * must be numeric strings, and each item's detail list must be non-null.
     */
    public static void parseReOrderResponse(ReOrderResponse reOrderPojo) {
            for (ReOrderResponseData data : reOrderPojo.getData()) {
                switch (data.getFeedback()) {
                    case "FEEDBACK_NOT_SENT_YET":
                        data.setFeedbackStatus(FeedbackReOrder.FEEDBACK_NOT_SENT_YET);
                        break;
                    case "FEEDBACK_SENT_TO_USER":
                        data.setFeedbackStatus(FeedbackReOrder.FEEDBACK_SENT_TO_USER);
                        break;
                    case "FEEDBACK_LEFT":
                        data.setFeedbackStatus(FeedbackReOrder.FEEDBACK_LEFT);
                        break;
                    default:
                        break;
                }
                if(data.getItems() != null) {
                    for (ProductItems product : data.getItems()) {
                        double productDetailsPrice = 0;
                        product.setFlagStatus(parseFlag(product.getFlag()));
                        for (ProductItemsDetails productDetails : product.getDetails()) {
                            productDetails.setFlagStatus(parseFlag(productDetails.getFlag()));
                            productDetailsPrice += Double.valueOf(productDetails.getPrice());
                        }
                        product.setExtrasPrice(productDetailsPrice);
                        product.setTotalWithExtras(productDetailsPrice + Double.valueOf(product.getPrice()));
                    }
                }
            }
    }

    /**
     * Maps the server's flag words onto reorder flags. Only the empty flag gives ALL_OK, and any
     * unlisted value falls back to PRODUCT_NOT_FOUND, so an unknown flag shows as a missing
     * product. A null flag throws NullPointerException.
     */
    private static FlagItemsReOrder parseFlag(String flag) {
        FlagItemsReOrder itemFlag;
        switch (flag) {
            case "PRODUCTO_NO_ENCONTRADO":
                itemFlag = FlagItemsReOrder.PRODUCT_NOT_FOUND;
                break;
            case "PRECIO_ACTUAL_BAJO":
                itemFlag = FlagItemsReOrder.LOWER_PRICE;
                break;
            case "PRECIO_ACTUAL_SUBIO":
                itemFlag = FlagItemsReOrder.HIGHER_PRICE;
                break;
            case "PRODUCTO_INACTIVO":
                itemFlag = FlagItemsReOrder.INACTIVE_PRODUCT;
                break;
            case "HORARIO_CATEGORIA":
                itemFlag = FlagItemsReOrder.CATEGORY_HOUR;
                break;
            case "EXTRA_FLAGUEADO":
                itemFlag = FlagItemsReOrder.FLAGGED_EXTRA;
                break;
            case "GRUPO_EXTRA_NO_ENCONTRADO":
                itemFlag = FlagItemsReOrder.EXTRA_GROUP_NOT_FOUND;
                break;
            case "GRUPO_EXTRA_INACTIVO":
                itemFlag = FlagItemsReOrder.INACTIVE_EXTRA_GROUP;
                break;
            case "EXTRA_NO_ENCONTRADO":
                itemFlag = FlagItemsReOrder.EXTRA_NOT_FOUND;
                break;
            case "EXTRA_INACTIVO":
                itemFlag = FlagItemsReOrder.INACTIVE_EXTRA;
                break;
            case "":
                itemFlag = FlagItemsReOrder.ALL_OK;
                break;
            default:
                itemFlag = FlagItemsReOrder.PRODUCT_NOT_FOUND;
                break;
        }
        return itemFlag;
    }

    /**
     * Reads text as year-month-day with dashes and writes it back with slashes, keeping the field
     * order. When parsing fails, the stack trace is printed and the input is returned unchanged.
     * SimpleDateFormat.parse reads from the start of the text and ignores anything left after a
     * valid date.
     */
    public static String formatDate(String incomingDate) {
        String transformedDate = incomingDate;
        SimpleDateFormat formatterIn = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat formatterOut = new SimpleDateFormat("yyyy/MM/dd");
        try {
            Date date = formatterIn.parse(incomingDate);
            transformedDate = formatterOut.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return transformedDate;
    }
}
