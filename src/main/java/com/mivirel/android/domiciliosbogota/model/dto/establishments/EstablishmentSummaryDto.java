/*
 * Holds one establishment's summary as Gson parses it from JSON. Each field is bound to its JSON
 * key through @SerializedName, and Gson fills the private fields by reflection, so the setters
 * serve only code that builds or edits an instance by hand. The structured parts are nested types:
 * a PaymentStructureDto for payment components, lists of VisualComponentDto and
 * EstablishmentCategory, an ImageContainer for header images and a TimeRemaining. Each getter
 * hands back the stored reference, so a change made to a returned list is seen by every holder of
 * this object.
 */
package com.mivirel.android.domiciliosbogota.model.dto.establishments;

import com.mivirel.android.domiciliosbogota.model.dto.establishments.menu.EstablishmentCategory;
import com.mivirel.android.domiciliosbogota.model.dto.init_data.VisualComponentDto;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class EstablishmentSummaryDto {

    @Expose
    @SerializedName(value = "nombre")
    private String nombre;
    @Expose
    @SerializedName(value = "mensaje_usuario")
    private String mensajeUsuario;
    @Expose
    @SerializedName(value = "aviso_legal")
    private String avisoLegal;
    @Expose
    @SerializedName(value = "id")
    private String id;
    @Expose
    @SerializedName(value = "rating")
    private Integer rating;
    @Expose
    @SerializedName(value = "display_productos")
    private String displayProductos;
    @Expose
    @SerializedName(value = "metodos_de_pago")
    private String metodosDePago;
    /**
     * This value is kept as a raw String with no parsing, as are tiempoDomicilio and the other
     * text fields. Gson's String adapter also accepts a JSON number and stores its literal text,
     * so 12 arrives as "12" and 12.0 as "12.0". Any comparison or arithmetic must parse the value
     * first.
     */
    @Expose
    @SerializedName(value = "pedido_minimo")
    private String pedidoMinimo;
    @Expose
    @SerializedName(value = "funcion_domicilio")
    private String funcionDomicilio;
    /**
     * The Boolean wrapper fields stay null when their key is missing. A test written as if
     * (getCouponOnlinePayment()) then throws NullPointerException on unboxing, while
     * Boolean.TRUE.equals(...) treats null as false.
     */
    @Expose
    @SerializedName(value = "couponOnlinePayment")
    private Boolean couponOnlinePayment;
    @Expose
    @SerializedName(value = "couponInHousePayment")
    private Boolean couponInHousePayment;
    @Expose
    @SerializedName(value = "tiene_promociones")
    private Boolean tienePromociones;
    /**
     * This list stays null when "estructura_pedido" is absent, unlike categorias below, so callers
     * must null-check it before iterating.
     */
    @Expose
    @SerializedName(value = "estructura_pedido")
    private List<VisualComponentDto> estructuraPedido = null;
    /**
     * This nested object reads the same keys pago_casa and pago_online as lists of components,
     * while this class reads them as flags.
     */
    @Expose
    @SerializedName(value = "estructura_pago")
    private PaymentStructureDto estructuraPago;
    @Expose
    @SerializedName(value = "pago_casa")
    private Boolean pagoCasa;
    @Expose
    @SerializedName(value = "pago_online")
    private Boolean pagoOnline;
    @Expose
    @SerializedName(value = "tiempo_domicilio")
    private String tiempoDomicilio;
    /**
     * The list starts empty because Gson builds the object through the implicit no-argument
     * constructor, so a missing key leaves an empty list. A JSON null still overwrites it with
     * null, and setCategorias accepts null too.
     */
    @Expose
    @SerializedName(value = "categorias")
    private List<EstablishmentCategory> categorias = new ArrayList<>();
    @Expose
    @SerializedName(value = "habilita_comentarios")
    private Boolean habilitaComentarios;
    @Expose
    @SerializedName(value = "habilita_rating")
    private Boolean habilitaRating;
    @Expose
    @SerializedName(value = "logo_path")
    private String logoPath;
    @Expose
    @SerializedName(value = "banner_path")
    private String bannerPath;
    /**
     * Although the key ends in _path, the value is a nested object read as an ImageContainer with
     * thumbnail and full images, not a string like logoPath and bannerPath.
     */
    @Expose
    @SerializedName(value = "header_path")
    private ImageContainer headerPath;
    @Expose
    @SerializedName(value = "abierto")
    private Boolean abierto;
    @SerializedName(value = "cierra_en")
    private TimeRemaining timeRemaining;
    @SerializedName(value = "base_funcion_domicilio")
    private String baseDeliveryFunction;
    // number of comments
    @SerializedName(value = "comentarios")
    private int commentsQuantity;
    // franchise id
    @Expose
    @SerializedName(value = "franquicia_id")
    private String                                franchiseId;
    // delivery-express feature
    @SerializedName(value = "domi_express")
    private Boolean                               logistics;

    public String getBaseDeliveryFunction() {
        return baseDeliveryFunction;
    }

    public void setBaseDeliveryFunction(String baseDeliveryFunction) {
        this.baseDeliveryFunction = baseDeliveryFunction;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getMensajeUsuario() {
        return mensajeUsuario;
    }

    public void setMensajeUsuario(String mensajeUsuario) {
        this.mensajeUsuario = mensajeUsuario;
    }

    public String getAvisoLegal() {
        return avisoLegal;
    }

    public void setAvisoLegal(String avisoLegal) {
        this.avisoLegal = avisoLegal;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The value is null when "rating" is absent, so unboxing it into an int without a check
     * throws.
     */
    public Integer getRating() {
        return rating;
    }

    public void setRating(Integer rating) {
        this.rating = rating;
    }

    public String getMetodosDePago() {
        return metodosDePago;
    }

    public void setMetodosDePago(String metodosDePago) {
        this.metodosDePago = metodosDePago;
    }

    public String getPedidoMinimo() {
        return pedidoMinimo;
    }

    public void setPedidoMinimo(String pedidoMinimo) {
        this.pedidoMinimo = pedidoMinimo;
    }

    public String getFuncionDomicilio() {
        return funcionDomicilio;
    }

    public void setFuncionDomicilio(String funcionDomicilio) {
        this.funcionDomicilio = funcionDomicilio;
    }

    public Boolean getCouponOnlinePayment() {
        return couponOnlinePayment;
    }

    public void setCouponOnlinePayment(Boolean couponOnlinePayment) {
        this.couponOnlinePayment = couponOnlinePayment;
    }

    public Boolean getCouponInHousePayment() {
        return couponInHousePayment;
    }

    public void setCouponInHousePayment(Boolean couponInHousePayment) {
        this.couponInHousePayment = couponInHousePayment;
    }

    public Boolean getTienePromociones() {
        return tienePromociones;
    }

    public void setTienePromociones(Boolean tienePromociones) {
        this.tienePromociones = tienePromociones;
    }

    /**
     * Returns the stored list itself, not a copy. The result is null when the key was absent.
     */
    public List<VisualComponentDto> getEstructuraPedido() {
        return estructuraPedido;
    }

    public void setEstructuraPedido(List<VisualComponentDto> estructuraPedido) {
        this.estructuraPedido = estructuraPedido;
    }

    public PaymentStructureDto getEstructuraPago() {
        return estructuraPago;
    }

    public void setEstructuraPago(PaymentStructureDto estructuraPago) {
        this.estructuraPago = estructuraPago;
    }

    public Boolean getPagoCasa() {
        return pagoCasa;
    }

    public void setPagoCasa(Boolean pagoCasa) {
        this.pagoCasa = pagoCasa;
    }

    public Boolean getPagoOnline() {
        return pagoOnline;
    }

    public void setPagoOnline(Boolean pagoOnline) {
        this.pagoOnline = pagoOnline;
    }

    public String getTiempoDomicilio() {
        return tiempoDomicilio;
    }

    public void setTiempoDomicilio(String tiempoDomicilio) {
        this.tiempoDomicilio = tiempoDomicilio;
    }

    public List<EstablishmentCategory> getCategorias() {
        return categorias;
    }

    public void setCategorias(List<EstablishmentCategory> categorias) {
        this.categorias = categorias;
    }

    public Boolean getHabilitaComentarios() {
        return habilitaComentarios;
    }

    public void setHabilitaComentarios(Boolean habilitaComentarios) {
        this.habilitaComentarios = habilitaComentarios;
    }

    public Boolean getHabilitaRating() {
        return habilitaRating;
    }

    public void setHabilitaRating(Boolean habilitaRating) {
        this.habilitaRating = habilitaRating;
    }

    public Boolean getAbierto() {
        return abierto;
    }

    public void setAbierto(Boolean abierto) {
        this.abierto = abierto;
    }

    public String getLogoPath() {
        return logoPath;
    }

    public void setLogoPath(String logoPath) {
        this.logoPath = logoPath;
    }

    public String getDisplayProductos() {
        return displayProductos;
    }

    public void setDisplayProductos(String displayProductos) {
        this.displayProductos = displayProductos;
    }

    public String getBannerPath() {
        return bannerPath;
    }

    public void setBannerPath(String bannerPath) {
        this.bannerPath = bannerPath;
    }

    public ImageContainer getHeaderPath() {
        return headerPath;
    }

    /**
     * Because this field is a primitive int, a missing "comentarios" key and a JSON null both
     * leave it at 0, since Gson never assigns null to a primitive field. A result of 0 therefore
     * cannot tell zero comments apart from no data.
     */
    public int getCommentsQuantity() {
        return commentsQuantity;
    }

    public void setCommentsQuantity(int commentsQuantity) {
        this.commentsQuantity = commentsQuantity;
    }

    public void setHeaderPath(ImageContainer headerPath) {
        this.headerPath = headerPath;
    }

    public TimeRemaining getTimeRemaining() {
        return timeRemaining;
    }

    public void setTimeRemaining(TimeRemaining timeRemaining) {
        this.timeRemaining = timeRemaining;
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
