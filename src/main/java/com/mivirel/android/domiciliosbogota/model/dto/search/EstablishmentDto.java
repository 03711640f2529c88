/*
 * Holds one establishment as Gson reads it from a search response: each @SerializedName field is
 * filled from the JSON key it names, while id, rating and takeout are read from keys spelled
 * exactly like the field. Boxed fields stay null when their key is missing, but outstanding and
 * onlinePayment fall back to 0 and false because they are primitives. Several fields have two
 * accessors or two setter overloads that read or write the same value, so code may use either one.
 */
package com.mivirel.android.domiciliosbogota.model.dto.search;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class EstablishmentDto {
	/**
	 * No annotation, so Gson reads the key "id" and leaves null when it is absent.
	 */
	private Integer id;
	@SerializedName("nombre")
	private String name;
	@SerializedName("pedido_minimo")
	private Double minimumDelivery;
	@SerializedName("abre_en")
	private String opensIn;
	@SerializedName("logo_path")
	private String logoPath;
	/**
	 * categories is one string and categoriesList a separate array from its own key; nothing in
	 * this class derives one from the other or keeps them in step.
	 */
	@SerializedName("categorias")
	private String categories;
	@SerializedName("categorias_list")
	private List<String> categoriesList;
	/**
	 * Unannotated, so read from the key "rating"; null when the response omits it.
	 */
	private Float rating;
	@SerializedName("tiempo_domicilio")
	private Integer deliveryTime;
	@SerializedName("domicilio")
	private Double deliveryCost;
	@SerializedName("estado")
	private Boolean isOpen;
	@SerializedName("habilita_comentarios")
	private Boolean commentsEnabled;
	/**
	 * A primitive int, so a missing key leaves 0 rather than null, unlike the boxed fields around
	 * it.
	 */
	@SerializedName("destacado")
	private int outstanding;
	@SerializedName("habilita_rating")
	private Boolean ratingEnabled;
	@SerializedName("comentarios")
	private Integer comments;
	@SerializedName("banner_path")
	private String bannerPath;
	@SerializedName("base_funcion_domicilio")
	private String baseDeliveryFunction;
	@SerializedName("ubicacion_txt")
	private String locationTxt;
	@SerializedName("descuento")
	private Boolean discount;
	/**
	 * Primitive, so an absent key reads as false; both setOnlinePayment overloads write into it.
	 */
	@SerializedName("pago_online")
	private boolean onlinePayment;
	@SerializedName("mensaje_usuario")
	private String messageForUser;
	@SerializedName("aviso_legal")
	private String legalNotice;
	/**
	 * Gson converts the JSON object's string keys into the Integer keys of this map, so each key
	 * must be numeric text or parsing fails.
	 */
	@SerializedName("metodos_de_pago")
	private Map<Integer, String> paymentMethods;
	/**
	 * Unannotated, so read from the key "takeout"; it has both a boolean and a Boolean setter.
	 */
	private Boolean takeout;
	@SerializedName("franquicia_id")
	private String franchiseId;
	@SerializedName("domi_express")
	private Boolean logistics;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getLocationTxt() {
		return locationTxt;
	}

	public void setLocationTxt(String locationTxt) {
		this.locationTxt = locationTxt;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Double getMinimumDelivery() {
		return minimumDelivery;
	}

	public void setMinimumDelivery(Double minimumDelivery) {
		this.minimumDelivery = minimumDelivery;
	}

	public String getOpensIn() {
		return opensIn;
	}

	public void setOpensIn(String opensIn) {
		this.opensIn = opensIn;
	}

	public String getCategories() {
		return categories;
	}

	public void setCategories(String categories) {
		this.categories = categories;
	}

	public List<String> getCategoriesList() { return categoriesList; }

	public void setCategoriesList(List<String> categoriesList) {
		this.categoriesList = categoriesList;
	}

	public Float getRating() {
		return rating;
	}

	public void setRating(Float rating) {
		this.rating = rating;
	}

	/**
	 * Reads the same isOpen field as getOpen further down; both return null when the key was
	 * missing.
	 */
	public Boolean getIsOpen() {
		return isOpen;
	}

	public void setIsOpen(Boolean isOpen) {
		this.isOpen = isOpen;
	}

	public Boolean getTakeout() {
		return takeout;
	}

	/**
	 * Primitive overload; the Boolean overload further down writes the same field and also accepts
	 * null.
	 */
	public void setTakeout(boolean takeout) {
		this.takeout = takeout;
	}

	/**
	 * Returns the same value as isOpenPayment's twin isOnlinePayment below; never null because the
	 * field is primitive.
	 */
	public boolean getOnlinePayment() {
		return onlinePayment;
	}

	/**
	 * Unboxes into the primitive field, so passing null throws a NullPointerException; the boolean
	 * overload below writes the same field without boxing.
	 */
	public void setOnlinePayment(Boolean onlinePayment) {
		this.onlinePayment = onlinePayment;
	}

	public Map<Integer, String> getPaymentMethods() {
		return paymentMethods;
	}

	public void setPaymentMethods(Map<Integer, String> paymentMethods) {
		this.paymentMethods = paymentMethods;
	}

	public Integer getDeliveryTime() {
		return deliveryTime;
	}

	public void setDeliveryTime(Integer deliveryTime) {
		this.deliveryTime = deliveryTime;
	}

	public Boolean getDiscount() {
		return discount;
	}

	public void setDiscount(Boolean discount) {
		this.discount = discount;
	}

	public String getBannerPath() {
		return bannerPath;
	}

	public void setBannerPath(String bannerPath) {
		this.bannerPath = bannerPath;
	}

	public String getLogoPath() {
		return logoPath;
	}

	public void setLogoPath(String logoPath) {
		this.logoPath = logoPath;
	}

	public Double getDeliveryCost() {
		return deliveryCost;
	}

	public void setDeliveryCost(Double deliveryCost) {
		this.deliveryCost = deliveryCost;
	}

	/**
	 * Second accessor pair for isOpen, alongside getIsOpen and setIsOpen; all four touch the one
	 * field.
	 */
	public Boolean getOpen() {
		return isOpen;
	}

	public void setOpen(Boolean open) {
		isOpen = open;
	}

	public boolean isOnlinePayment() {
		return onlinePayment;
	}

	public void setOnlinePayment(boolean onlinePayment) {
		this.onlinePayment = onlinePayment;
	}

	public String getMessageForUser() {
		return messageForUser;
	}

	public void setMessageForUser(String messageForUser) {
		this.messageForUser = messageForUser;
	}

	public String getLegalNotice() {
		return legalNotice;
	}

	public void setLegalNotice(String legalNotice) {
		this.legalNotice = legalNotice;
	}

	public Boolean getCommentsEnabled() {
		return commentsEnabled;
	}

	public void setCommentsEnabled(Boolean commentsEnabled) {
		this.commentsEnabled = commentsEnabled;
	}

	public int getOutstanding() {
		return outstanding;
	}

	public void setOutstanding(int outstanding) {
		this.outstanding = outstanding;
	}

	public Boolean getRatingEnabled() {
		return ratingEnabled;
	}

	public void setRatingEnabled(Boolean ratingEnabled) {
		this.ratingEnabled = ratingEnabled;
	}

	public String getBaseDeliveryFunction() {
		return baseDeliveryFunction;
	}

	public void setBaseDeliveryFunction(String baseDeliveryFunction) {
		this.baseDeliveryFunction = baseDeliveryFunction;
	}

	public Integer getComments() {
		return comments;
	}

	public void setComments(Integer comments) {
		this.comments = comments;
	}

	public void setTakeout(Boolean takeout) {
		this.takeout = takeout;
	}

	public String getFranchiseId() {
		return franchiseId;
	}

	public void setFranchiseId(String franchiseId) {
		this.franchiseId = franchiseId;
	}

	public Boolean getLogistics() {
		return logistics;
	}

	public void setLogistics(Boolean logistics) {
		this.logistics = logistics;
	}
}
