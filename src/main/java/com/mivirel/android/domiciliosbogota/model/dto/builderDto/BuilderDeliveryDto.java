/*
 * Assembles the DeliveryDto sent at checkout from a single map of loosely typed values keyed by
 * enum constant names. The constructor takes that map and the set of request flags stored in it.
 * The caller then chains build steps for app info, user, payment, coupon, campaigns and delivery
 * info, each reading entries from the map into fields. Finally build() picks one of two
 * DeliveryDto constructors from the flags; skipped steps leave their fields null, and build()
 * passes those nulls on. Several steps add entries into maps taken from the shared map.
 */
package com.mivirel.android.domiciliosbogota.model.dto.builderDto;

import com.mivirel.android.domiciliosbogota.common.utils.Log;
import com.mivirel.android.domiciliosbogota.model.checkout.InfoPayment;
import com.mivirel.android.domiciliosbogota.model.dto.checkout.CampaignRequestDto;
import com.mivirel.android.domiciliosbogota.model.dto.checkout.delivery.Coupon;
import com.mivirel.android.domiciliosbogota.model.dto.checkout.delivery.CreateInfoUserDto;
import com.mivirel.android.domiciliosbogota.model.dto.checkout.delivery.DeliveryDto;
import com.mivirel.android.domiciliosbogota.model.dto.checkout.delivery.InfoCampaignDto;
import com.mivirel.android.domiciliosbogota.model.dto.checkout.delivery.InfoDeliveryDto;
import com.mivirel.android.domiciliosbogota.model.dto.checkout.delivery.InfoUserDto;
import com.mivirel.android.domiciliosbogota.model.dto.init_data.InfoAppRequestDto;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Builder Object pattern to generate the DeliveryDto sent at checkout
 */
public class BuilderDeliveryDto {

    private static final String TAG = BuilderDeliveryDto.class
            .getSimpleName();

    /* _________________________________________________________________ */
    /*					PUBLIC STATIC CONSTANTS							 */
    /* _________________________________________________________________ */

    // ADDRESS
    public static String ADDRESS_ID_CHECKOUT="direccion_id";
    /**
     * These strings are the JSON keys written into the address map: the saved-address map uses the
     * id and phone keys, and the new-address map uses the name and gps keys.
     */
    public static String TELEPHONE_ADDRESS_CHECKOUT="telefono";
    public static String GPS_ADDRESS_CHECKOUT="gps";
    public static String ADDRESS_NAME_CHECKOUT ="nombre";

    // REGISTERED CARDS
    public static String ID_CARD="id";
    /**
     * Keys for the saved-card payment map; entries from the registered-card map are added after
     * these and replace any entry with the same key.
     */
    public static String ALIAS="alias";
    public static String NUM_DUES="numero_cuotas";

    // PUSH-TOKEN
    public static String PUSH_TOKEN_KEY="pushToken";

    // WHO TO RECEIVE
    public static String NAME_RECEIVE_KEY = "nombre";
    /**
     * Keys for the receive map built by createReceiveDto. NAME_RECEIVE_KEY shares the text nombre
     * with ADDRESS_NAME_CHECKOUT, but the two go into separate maps, so neither overwrites the
     * other.
     */
    public static String PAYMENT_TYPE_KEY="forma_pago";
    public static String CASH_AMOUNT_KEY="billete";


    /* _________________________________________________________________ */
    /*        Builder Constants keys                                 */
    /* _________________________________________________________________ */


    // Values Info App
    public enum ValuesInfoApp {
        /**
         * The enums in this class serve as map keys through toString(), which for these constants
         * returns the name, so APP_NAME reads the entry stored under the text APP_NAME.
         */
        APP_NAME,
        APP_INSTALL_DATE,
        APP_VERSION;
    }

    // Values Info Address
    public enum ValuesInfoAddress{
        ADDRESS_ID,
        TELEPHONE,
        TELEPHONE_PROFILE,
        VALUES_NEW_ADDRESS,
        IS_NEW_ADDRESS,
        GPS_ADDRESS
    }


    // Checkout values for Logged User
    public enum CheckoutValuesLoggedUser{
        WHO_RECEIVE_NAME,
    }


    public enum CheckoutValuesNewUser{
        NEW_USER_FIRST_NAME,
        NEW_USER_LAST_NAME,
        NEW_USER_EMAIL,
        NEW_USER_PASS,
        NEW_USER_CITY_ID
    }

    // Other values
    public enum CheckoutValuesAdditional{
        ADDRESS_NAME,
        COMMENTS,
        /**
         * REQUEST_PARAMS_BUILD names the entry holding the flag set. CITY_ID supplies the city in
         * the logged-user branch of build(), while NEW_USER_CITY_ID supplies it for a guest.
         */
        REQUEST_PARAMS_BUILD,
        CITY_ID,
    };

    public enum CheckoutParams{
        /**
         * Flags looked up in mRequestParamsSet to choose branches; COUPON is instead used as the
         * map key for the Coupon object.
         */
        GUEST_USER,
        LOGGED_USER,
        NEW_ADDRESS,
        SAVED_ADDRESS,
        PAY_HOME,
        PAY_ONLINE_NEW,
        PAY_ONLINE_SAVED,
        COUPON
    }


    public enum ValuesReceive{
        CASH_AMOUNT,
        PAYMENT_TYPE,
        PUSH_TOKEN
    }

    public enum ValuesPayMethod {
        VALUES_PAYMENT_HOME,
        VALUES_PAY_NEW_CARD,
        VALUES_PAY_REGISTERED_CARD,
        VALUES_CAMPAIGN_ID,
        VALUES_BILL_ADDITIONAL
    }

    public enum ValuesPayOnlineSavedCard{
        CARD_ID,
        CARD_ALIAS,
        NUM_DUES
    }

    // Values used to build the dto's
    HashMap mValues;
    /**
     * Flag set read from mValues in the constructor; every branching step checks it, so it must be
     * present before any step runs.
     */
    HashSet<String> mRequestParamsSet;

    // Dto's
    private DeliveryDto mDeliveryDto;
    private InfoAppRequestDto mInfoApp;
    private InfoCampaignDto mInfoCampaign;
    private InfoDeliveryDto mInfoDelivery;
    private InfoUserDto mInfoUserDto;
    private CreateInfoUserDto mCreateInfoUserDto;
    private InfoPayment mInfoPayment;
    private CampaignRequestDto mCampaigns;
    private Coupon mCoupon;


    /**
     * Hold the last address and receive maps built; infoAddressDto goes straight into the
     * guest-user DeliveryDto.
     */
    private HashMap<String,String> infoAddressDto;
    private HashMap<String,String> receiveDto;


    /**
     * The map must hold a HashSet under the name REQUEST_PARAMS_BUILD; any other non-null value
     * makes this cast throw ClassCastException.
     */
    public BuilderDeliveryDto(HashMap hashBuilderValues) {
        this.mValues = hashBuilderValues;
        mRequestParamsSet = (HashSet<String>)mValues.get(CheckoutValuesAdditional.REQUEST_PARAMS_BUILD.toString());
    }

    /**
     * Call after the build steps, because it reads only the fields they filled. With the guest
     * flag it uses the constructor that also takes the account-creation data and the address map,
     * then attaches the coupon to the inner delivery object. Otherwise it passes the coupon
     * directly.
     */
    public DeliveryDto build() {

        if (mRequestParamsSet.contains(CheckoutParams.GUEST_USER)) {
            mDeliveryDto = new DeliveryDto(
                    mInfoApp,
                    mInfoCampaign,
                    mInfoDelivery,
                    null,
                    mInfoUserDto,
                    mCreateInfoUserDto,
                    infoAddressDto,
                    mInfoPayment,
                    mCampaigns,
                    (Integer) mValues.get(CheckoutValuesNewUser.NEW_USER_CITY_ID.toString()));
            mDeliveryDto.getDoDeliveryDto().setCoupon(mCoupon);


        } else {
            mDeliveryDto = new DeliveryDto(
                    mInfoApp,
                    mInfoCampaign,
                    mInfoDelivery,
                    mCoupon,
                    mInfoUserDto,
                    mInfoPayment,
                    mCampaigns,
                    (Integer) mValues.get(CheckoutValuesAdditional.CITY_ID.toString())
            );
        }


        // Serializes the whole request with Gson only for the debug log; the returned object is
        // the same instance.
        Log.debug(TAG, "Json to send: " + new Gson().toJson(mDeliveryDto));
        return mDeliveryDto;
    }

    /**
     * Reads the three app info strings; any missing key gives null.
     */
    public BuilderDeliveryDto buildInfoApp() {
        this.mInfoApp = new InfoAppRequestDto((String) mValues.get(ValuesInfoApp.APP_NAME.toString()),
                (String) mValues.get(ValuesInfoApp.APP_INSTALL_DATE.toString()),
                (String) mValues.get(ValuesInfoApp.APP_VERSION.toString())
        );
        return this;
    }

    /**
     * For a new user, builds the account-creation data, a user info with no id or address, and the
     * new-address map. First and last name are joined with a space, so X and Y become "X Y", and a
     * missing part appears as the text null.
     */
    public BuilderDeliveryDto buildNewUserDelivery() {

        this.mCreateInfoUserDto = new CreateInfoUserDto(
                (Integer) mValues
                        .get(CheckoutValuesNewUser.NEW_USER_CITY_ID.toString()),
                (String) mValues.
                        get(CheckoutValuesNewUser.NEW_USER_EMAIL.toString()),
                mValues.get(CheckoutValuesNewUser.NEW_USER_FIRST_NAME.toString()) + " "
                        + mValues.get(CheckoutValuesNewUser.NEW_USER_LAST_NAME.toString()),
                (String) mValues.get(CheckoutValuesNewUser.NEW_USER_PASS.toString())
        );

        // The address map is not passed here; build() picks it up from infoAddressDto in the guest
        // branch.
        this.mInfoUserDto = new InfoUserDto(null, null, createReceiveDto());
        createInfoNewAddressDto();
        return this;

    }

    /**
     * For a logged user, the address map and the receive map go inside InfoUserDto, then the
     * profile phone is set on it. The address map is the saved or the new one, chosen by flag.
     */
    public BuilderDeliveryDto buildLoggedUserDelivery(String userId) {
        mInfoUserDto = new InfoUserDto(userId, createInfoAddressDto(), createReceiveDto());
        mInfoUserDto.setTelephone((String) mValues.get(ValuesInfoAddress.TELEPHONE_PROFILE.toString()));
        return this;
    }

    private HashMap<String, String> createInfoAddressDto() {
        return mRequestParamsSet.contains(CheckoutParams.NEW_ADDRESS) ? createInfoNewAddressDto() : createInfoSavedAddressDto();
    }

    private HashMap<String, String> createInfoNewAddressDto() {
        // Takes the new-address map stored in mValues and adds the address name and gps entries to
        // that same map; the map must be present, or put throws NullPointerException.
        this.infoAddressDto = (HashMap<String, String>)
                mValues.get(ValuesInfoAddress.VALUES_NEW_ADDRESS.toString());
        infoAddressDto.put(ADDRESS_NAME_CHECKOUT, (String) mValues.get(
                CheckoutValuesAdditional.ADDRESS_NAME.toString()));
        infoAddressDto.put(GPS_ADDRESS_CHECKOUT,(String) mValues.get(ValuesInfoAddress.GPS_ADDRESS.toString()));
        return infoAddressDto;
    }

    private HashMap<String, String> createInfoSavedAddressDto() {
        // Builds a fresh map holding only the saved address id and its phone.
        this.infoAddressDto = new HashMap<>();
        infoAddressDto.put(ADDRESS_ID_CHECKOUT, (String) mValues.get(ValuesInfoAddress.ADDRESS_ID.toString()));
        infoAddressDto.put(TELEPHONE_ADDRESS_CHECKOUT,(String) mValues.get(ValuesInfoAddress.TELEPHONE.toString()));
        return infoAddressDto;
    }

    private HashMap<String, String> createReceiveDto(){
        // Starts from the VALUES_BILL_ADDITIONAL map in mValues, which must be present. It then
        // adds the receiver name, payment type and cash amount, replacing any entries with those
        // keys.
        this.receiveDto = (HashMap<String, String>)
                mValues.get(ValuesPayMethod.VALUES_BILL_ADDITIONAL.toString());
        receiveDto.put(NAME_RECEIVE_KEY, (String)
                mValues.get(CheckoutValuesLoggedUser.WHO_RECEIVE_NAME.toString()));

        receiveDto.put(PAYMENT_TYPE_KEY,(String)
                mValues.get(ValuesReceive.PAYMENT_TYPE.toString()));

        receiveDto.put(CASH_AMOUNT_KEY,(String)
                mValues.get(ValuesReceive.CASH_AMOUNT.toString()));
        return receiveDto;
    }

    /**
     * Stores the given delivery info as is, for build() to pass on.
     */
    public BuilderDeliveryDto buildInfoDeliveryDto(InfoDeliveryDto mInfoDelivery) {
        this.mInfoDelivery = mInfoDelivery;
        return this;
    }

    /**
     * Stores the given campaigns object as is, for build() to pass on.
     */
    public BuilderDeliveryDto buildCampaignsDto(CampaignRequestDto campaignsDto) {
        this.mCampaigns = campaignsDto;
        return this;
    }

    /**
     * Chooses cash at home when PAY_HOME is flagged, and otherwise one of the online variants. The
     * campaign id is applied last, since it needs the InfoPayment just created.
     */
    public BuilderDeliveryDto buildInfoPayment() {
        if (mRequestParamsSet.contains(CheckoutParams.PAY_HOME)) {
            buildInfoPaymentHome();
        } else {
            buildInfoPaymentOnline();
        }
        buildCampaignInfo();//campaign
        return this;
    }

    private void buildCampaignInfo() {
        // Skipped when no payment was built, for example an online payment with neither online
        // flag set.
        if (mInfoPayment != null) {
            mInfoPayment.setCampaignId((String)
                    mValues.get(ValuesPayMethod.VALUES_CAMPAIGN_ID.toString()));
        }
    }

    private void buildInfoPaymentHome() {
        this.mInfoPayment = new InfoPayment(
                (HashMap<String, String>) mValues.get(ValuesPayMethod.VALUES_PAYMENT_HOME.toString()),
                InfoPayment.PAY_DETAIL.PAY_HOME
        );
    }

    private void buildInfoPaymentOnline() {
        // A new card takes priority when both flags are set; with neither flag, mInfoPayment keeps
        // its earlier value.
        if (mRequestParamsSet.contains(CheckoutParams.PAY_ONLINE_NEW)) {
            createInfoPaymentOnlineNew();
        } else if (mRequestParamsSet.contains(CheckoutParams.PAY_ONLINE_SAVED)) {
            createInfoPaymentOnlineSaved();
        }
    }

    public BuilderDeliveryDto buildCoupon(){
        // Reads the Coupon stored under the name COUPON; the result is null when the entry is
        // absent.
        this.mCoupon = (Coupon) mValues.get(CheckoutParams.COUPON.toString());
        return this;
    }

    private void createInfoPaymentOnlineNew() {
        this.mInfoPayment = new InfoPayment(
                (HashMap<String, String>) mValues.get(ValuesPayMethod.VALUES_PAY_NEW_CARD.toString()),
                InfoPayment.PAY_DETAIL.PAY_ONLINE
        );
    }

    private void createInfoPaymentOnlineSaved() {
        HashMap<String, String> savedCardPayment = new HashMap<>();
        savedCardPayment.put(ID_CARD,(String)
                mValues.get(ValuesPayOnlineSavedCard.CARD_ID.toString()));
        savedCardPayment.put(ALIAS,(String)
                mValues.get(ValuesPayOnlineSavedCard.CARD_ALIAS.toString()));

        savedCardPayment.put(NUM_DUES, (String) mValues.get(ValuesPayOnlineSavedCard.NUM_DUES.toString()));
        // Added after the three entries, so registered-card values with the same keys replace
        // them; this map must be present, since putAll on null throws NullPointerException.
        savedCardPayment.putAll((HashMap<String, String>)
                mValues.get(ValuesPayMethod.VALUES_PAY_REGISTERED_CARD.toString()));
        mInfoPayment = new InfoPayment(savedCardPayment, InfoPayment.PAY_DETAIL.PAY_ONLINE);
    }

}
