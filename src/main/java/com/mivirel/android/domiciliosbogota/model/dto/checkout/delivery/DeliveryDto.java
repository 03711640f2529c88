/*
 * Order request payload with two shapes, chosen by constructor. The eight-argument form builds a
 * flat order: app, campaign, order, coupon, user, payment and campaigns sit at the top level, and
 * usuario_id is copied from the user. The ten-argument form builds the combined variant: it nests
 * user, order, app, payment and campaign info in a DoDeliveryDto under hacer_pedido, keeps
 * crear_usuario and crear_direccion beside it, and stores only the app string from the app info.
 * Fields a constructor leaves null are omitted under Gson's default settings.
 */
package com.mivirel.android.domiciliosbogota.model.dto.checkout.delivery;

import com.mivirel.android.domiciliosbogota.model.checkout.InfoPayment;
import com.mivirel.android.domiciliosbogota.model.dto.checkout.CampaignRequestDto;
import com.mivirel.android.domiciliosbogota.model.dto.init_data.InfoAppRequestDto;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class DeliveryDto {


    @SerializedName(value = "info_app")
    private InfoAppRequestDto infoApp;
    @SerializedName(value = "info_campaign")
    private InfoCampaignDto infoCampaign;
    @SerializedName(value = "info_pedido")
    private InfoDeliveryDto infoDelivery;
    @SerializedName(value = "cupon")
    private Coupon coupon;
    @SerializedName(value = "info_usuario")
    private InfoUserDto infoUser;
    @SerializedName(value = "usuario_id")
    private String userId;
    @SerializedName(value = "info_pago")
    private InfoPayment infoPayment;
    /**
     * No annotation, so Gson writes this under the key campaigns.
     */
    private CampaignRequestDto campaigns;
    @SerializedName(value = "ciudad_id")
    private Integer cityId;

    @SerializedName(value = "crear_usuario" )
    private CreateInfoUserDto createInfoUserDto;
    @SerializedName(value = "crear_direccion")
    private HashMap<String,String> infoAtomicAddressDto;
    @SerializedName(value = "hacer_pedido")
    private DoDeliveryDto doDeliveryDto;
    private String app;


    /**
     * Flat shape; infoUser must not be null because its user id is read right away, and the int
     * cityId is boxed into the Integer field.
     */
    public DeliveryDto(InfoAppRequestDto infoApp, InfoCampaignDto infoCampaign, InfoDeliveryDto infoDelivery, Coupon coupon, InfoUserDto infoUser, InfoPayment infoPayment, CampaignRequestDto campaigns, int cityId) {
        this.infoApp = infoApp;
        this.infoCampaign = infoCampaign;
        this.infoDelivery = infoDelivery;
        this.coupon = coupon;
        this.infoUser = infoUser;
        // The id is copied once here; a later setInfoUser does not update userId.
        this.userId = infoUser.getUserId();
        this.infoPayment = infoPayment;
        this.campaigns = campaigns;
        this.cityId = cityId;
    }

    /**
     * Combined shape; infoApp, infoUser, userId and infoPayment stay null at the top level, while
     * infoCampaign and infoDelivery are stored both here and inside doDeliveryDto, so they appear
     * twice in the JSON.
     */
    public DeliveryDto(InfoAppRequestDto appRequestDto, InfoCampaignDto infoCampaignDESTINO, InfoDeliveryDto infoDelivery, Coupon coupon,InfoUserDto infoUserDto, CreateInfoUserDto createInfoUserDto, HashMap<String,String> infoAtomicAddressDto, InfoPayment infoPayment, CampaignRequestDto campaigns, int city){
        this.infoCampaign = infoCampaignDESTINO;
        this.infoDelivery = infoDelivery;
        this.coupon = coupon;
        this.createInfoUserDto = createInfoUserDto;
        this.infoAtomicAddressDto = infoAtomicAddressDto;
        this.campaigns = campaigns;
        this.cityId = city;
        // Only the app string is kept at this level; appRequestDto must not be null or this line
        // throws.
        this.app = appRequestDto.getApp();
        // The coupon stays at the top level only; the nested DoDeliveryDto is built without one.
        this.doDeliveryDto = new DoDeliveryDto(infoUserDto,infoDelivery,appRequestDto,infoPayment, infoCampaignDESTINO);
    }


    public InfoAppRequestDto getInfoApp() {
        return infoApp;
    }

    public void setInfoApp(InfoAppRequestDto infoApp) {
        this.infoApp = infoApp;
    }

    public InfoCampaignDto getInfoCampaign() {
        return infoCampaign;
    }

    public void setInfoCampaign(InfoCampaignDto infoCampaign) {
        this.infoCampaign = infoCampaign;
    }

    public InfoDeliveryDto getInfoDelivery() {
        return infoDelivery;
    }

    public void setInfoDelivery(InfoDeliveryDto infoDelivery) {
        this.infoDelivery = infoDelivery;
    }

    public Coupon getCoupon() {
        return coupon;
    }

    public void setCoupon(Coupon coupon) {
        this.coupon = coupon;
    }

    public InfoUserDto getInfoUser() {
        return infoUser;
    }

    public void setInfoUser(InfoUserDto infoUser) {
        this.infoUser = infoUser;
    }

    public InfoPayment getInfoPayment() {
        return infoPayment;
    }

    public void setInfoPayment(InfoPayment infoPayment) {
        this.infoPayment = infoPayment;
    }

    public CampaignRequestDto getCampaigns() {
        return campaigns;
    }

    public void setCampaigns(CampaignRequestDto campaigns) {
        this.campaigns = campaigns;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Unboxes cityId, so it throws NullPointerException if the field is null; both constructors
     * set it, so that only arises for an instance not made through them.
     */
    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public CreateInfoUserDto getCreateInfoUserDto() {
        return createInfoUserDto;
    }

    public void setCreateInfoUserDto(CreateInfoUserDto createInfoUserDto){
        this.createInfoUserDto = createInfoUserDto;
    }

    public DoDeliveryDto getDoDeliveryDto() {
        return doDeliveryDto;
    }

    public void setDoDeliveryDto(DoDeliveryDto doDeliveryDto) {
        this.doDeliveryDto = doDeliveryDto;
    }

    public HashMap<String, String> getInfoAtomicAddressDto() {
        return infoAtomicAddressDto;
    }

    public void setInfoAtomicAddressDto(HashMap<String,String> infoAtomicAddressDto) {
        this.infoAtomicAddressDto = infoAtomicAddressDto;
    }

    public String getApp() {
        return app;
    }

    public void setApp(String app) {
        this.app = app;
    }
}
