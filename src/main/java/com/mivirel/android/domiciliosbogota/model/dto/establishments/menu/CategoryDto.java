/*
 * Represents one menu category as Gson parses it: scalar fields plus four nested lists. Three of
 * the lists hold ProductDto under the keys "Productos", "ProductosCustom" and "Productos2x1", and
 * one holds SubCategoryDto; each stays null when its key is absent. Key matching is
 * case-sensitive, so these capitalized keys must arrive exactly as written. The getters return the
 * stored lists, and the supercategoria value is exposed only as a boolean.
 */
package com.mivirel.android.domiciliosbogota.model.dto.establishments.menu;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Model class, container of establishment categories
 */
public class CategoryDto {

    @Expose
    @SerializedName(value = "id")
    private Integer id;
    @Expose
    
    @SerializedName(value = "nombre")
    private String nombre;
    @Expose
    @SerializedName(value = "imagen")
    private String image;
    /**
     * The raw number cannot be read back from outside. After setSupercategoria(2),
     * getSupercategoria() gives false, the same result as for 0.
     */
    @Expose
    
    @SerializedName(value = "supercategoria")
    private Integer supercategoria;
    /**
     * Because orden is kept as text, sorting categories by it compares strings: "10" sorts before
     * "9" unless the values are parsed first.
     */
    @Expose
    
    @SerializedName(value = "orden")
    private String orden;
    @Expose
    
    @SerializedName(value = "aplica_descuento")
    private String aplicaDescuento;
    @Expose
    @SerializedName(value = "Productos")
    private List<ProductDto> productos = null;
    @Expose
    @SerializedName(value = "subcategorias")
    private List<SubCategoryDto> subcategorias = null;
    @Expose
    @SerializedName(value = "ProductosCustom")
    private List<ProductDto> productosCustom = null;
    @Expose
    @SerializedName(value = "Productos2x1")
    private List<ProductDto> productos2x1 = null;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    /**
     * True only for a value of exactly 1. A null supercategoria yields false.
     */
    public boolean getSupercategoria() {
        // The null test must come first, because comparing a null Integer with == 1 unboxes it and
        // throws NullPointerException.
        return supercategoria != null && supercategoria == 1;
    }

    public void setSupercategoria(Integer supercategoria) {
        this.supercategoria = supercategoria;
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

    public List<ProductDto> getProductos() {
        return productos;
    }

    public void setProductos(List<ProductDto> productos) {
        this.productos = productos;
    }

    public List<SubCategoryDto> getSubcategorias() {
        return subcategorias;
    }

    public void setSubcategorias(List<SubCategoryDto> subcategorias) {
        this.subcategorias = subcategorias;
    }

    public List<ProductDto> getProductosCustom() {
        return productosCustom;
    }

    public void setProductosCustom(List<ProductDto> productosCustom) {
        this.productosCustom = productosCustom;
    }

    public List<ProductDto> getProductos2x1() {
        return productos2x1;
    }

    public void setProductos2x1(List<ProductDto> productos2x1) {
        this.productos2x1 = productos2x1;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
