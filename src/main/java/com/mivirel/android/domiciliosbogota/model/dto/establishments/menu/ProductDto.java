/*
 * Holds one menu product as Gson reads it. Apart from pedidosSemana (typed Object) and opciones
 * (Integer), every field is a String. Prices and flag fields such as desactivado, es2x1 and
 * restringir therefore arrive as raw text, and whoever uses them must compare or parse that text.
 * Getters and setters pass values through unchanged.
 */
package com.mivirel.android.domiciliosbogota.model.dto.establishments.menu;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model class. Container of product object.
 */
public class ProductDto {

    @Expose
    @SerializedName(value = "id")
    private String id;
    @Expose
    @SerializedName(value = "nombre")
    private String nombre;
    @Expose
    @SerializedName(value = "descripcion")
    private String descripcion;
    /**
     * Gson's String adapter accepts a JSON number here and keeps its literal text: 8500 becomes
     * "8500" and 8500.0 becomes "8500.0". Two equal prices can therefore differ as strings, and
     * precioOriginal behaves the same way.
     */
    @Expose
    @SerializedName(value = "precio")
    private String precio;
    /**
     * This flag is kept as text: JSON true arrives as "true" and 1 arrives as "1". Checks must
     * therefore match the exact string the server sends.
     */
    @Expose
    @SerializedName(value = "desactivado")
    private String desactivado;
    @Expose
    @SerializedName(value = "precio_original")
    private String precioOriginal;
    @Expose
    @SerializedName(value = "img_url")
    private String imgUrl;
    @Expose
    @SerializedName(value = "img_url_detalle")
    private String imgUrlDetalle;
    @Expose
    @SerializedName(value = "es_2x1")
    private String es2x1;
    /**
     * Because this field is typed Object, Gson picks the Java type from the JSON token. A number
     * becomes a Double (7 reads as 7.0), text becomes a String, an array an ArrayList and an
     * object a LinkedTreeMap. Callers must check the type before casting.
     */
    @Expose
    @SerializedName(value = "pedidos_semana")
    private Object pedidosSemana;
    /**
     * This value is null when the key is absent, so unbox it only after a null check.
     */
    @Expose
    @SerializedName(value = "opciones")
    private Integer opciones;
    @Expose
    @SerializedName(value = "restringir")
    private String restringir;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public String getPrecio() {
        return precio;
    }

    public void setPrecio(String precio) {
        this.precio = precio;
    }

    public String getDesactivado() {
        return desactivado;
    }

    public void setDesactivado(String desactivado) {
        this.desactivado = desactivado;
    }

    public String getRestringir() {
        return restringir;
    }

    public void setRestringir(String restringir) {
        this.restringir = restringir;
    }

    public String getPrecioOriginal() {
        return precioOriginal;
    }

    public void setPrecioOriginal(String precioOriginal) {
        this.precioOriginal = precioOriginal;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getEs2x1() {
        return es2x1;
    }

    public void setEs2x1(String es2x1) {
        this.es2x1 = es2x1;
    }

    public Object getPedidosSemana() {
        return pedidosSemana;
    }

    public void setPedidosSemana(Object pedidosSemana) {
        this.pedidosSemana = pedidosSemana;
    }

    public Integer getOpciones() {
        return opciones;
    }

    public void setOpciones(Integer opciones) {
        this.opciones = opciones;
    }

    public String getImgUrlDetalle() {
        return imgUrlDetalle;
    }

    public void setImgUrlDetalle(String imgUrlDetalle) {
        this.imgUrlDetalle = imgUrlDetalle;
    }
}
