/*
 * Represents one subcategory inside a CategoryDto, read by Gson with a similar field layout.
 * Unlike CategoryDto, it exposes the super-category value as a Boolean through isSuperCategory.
 * Its image field has a getter but no setter, so only Gson's reflection fills it.
 */
package com.mivirel.android.domiciliosbogota.model.dto.establishments.menu;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Collection;

/**
 * Model class. Container of sub-category object.
 */
@SuppressWarnings("unused")
public class SubCategoryDto {
    @Expose
    @SerializedName(value = "nombre")
    private String nombre;

    /**
     * setSuperCategory takes a primitive int, so once set this field cannot be null. A null comes
     * only from JSON, and isSuperCategory turns it into false rather than returning null.
     */
    @Expose
    @SerializedName(value = "supercategoria")
    private Integer superCategory;

    @Expose
    @SerializedName(value = "pertenece")
    private String pertenece;

    @Expose
    @SerializedName(value = "orden")
    private String orden;

    @Expose
    @SerializedName(value = "id")
    private String id;

    @Expose
    private Collection<ProductDto> productos;
    @Expose
    @SerializedName(value = "aplica_descuento")
    private String aplicaDescuento;

    @Expose
    @SerializedName(value = "imagen")
    private String image;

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

    public String getPertenece() {
        return pertenece;
    }

    public void setPertenece(String pertenece) {
        this.pertenece = pertenece;
    }

    public String getOrden() {
        return orden;
    }

    public void setOrden(String orden) {
        this.orden = orden;
    }

    public String getAplicaDescuento() {
        return aplicaDescuento;
    }

    public void setAplicaDescuento(String aplicaDescuento) {
        this.aplicaDescuento = aplicaDescuento;
    }

    public Collection<ProductDto> getProductos() {
        return productos;
    }

    public void setProductos(Collection<ProductDto> productos) {
        this.productos = productos;
    }

    public Boolean isSuperCategory() {
        return superCategory != null && superCategory == 1;
    }

    public void setSuperCategory(int superCategory) {
        this.superCategory = superCategory;
    }

    public String getImage() {
        return image;
    }
}
