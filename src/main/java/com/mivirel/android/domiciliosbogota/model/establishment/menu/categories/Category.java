/*
 * Holds one menu category with its products and subcategories, its featured and super flags and an
 * image URL. clone builds a copy with new lists, cloning each product and subcategory into them.
 * getCategoryInProduct wraps the category in the form that Product stores when a category is
 * attached.
 */
package com.mivirel.android.domiciliosbogota.model.establishment.menu.categories;

import com.mivirel.android.domiciliosbogota.model.establishment.menu.categories.product.CategoryInProduct;
import com.mivirel.android.domiciliosbogota.model.establishment.menu.categories.product.Product;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Category implements Serializable {

    protected int id;
    protected List<Product> products;
    protected String name;
    protected boolean isFeatured;
    protected boolean isSuper;
    private List<SubCategory> subCategories;
    protected String imageUrl;

    public Category() {

    }

    private Category(int id, List<Product> products, List<SubCategory> subCategories, String name, boolean isFeatured, boolean isSuper) {
        this.id = id;
        this.products = products;
        this.subCategories = subCategories;
        this.name = name;
        this.isFeatured = isFeatured;
        this.isSuper = isSuper;
    }


    public List<Product> getProducts() {
        return this.products;
    }

    public void setProducts(List<Product> products) {
        this.products = products;
    }

    public boolean isFeatured() {
        return this.isFeatured;
    }

    public void setFeatured(boolean isFeatured) {
        this.isFeatured = isFeatured;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public List<SubCategory> getSubCategories() {
        return subCategories;
    }

    public void setSubCategories(List<SubCategory> subCategories) {
        this.subCategories = subCategories;
    }

    public boolean isSuper() {
        return isSuper;
    }

    public void setSuper(boolean aSuper) {
        isSuper = aSuper;
    }

    /**
     * Scans linearly by product id and stops at the first match. The products list must be
     * non-null here, while clone accepts a null list.
     */
    public boolean hasProduct(int id) {
        boolean answer = false;
        for (int i = 0; i < products.size(); i++) {
            if (products.get(i).getId() == id) {
                answer = true;
                break;
            }
        }
        return answer;
    }

    @Override
    public Category clone() {
        // Null product or subcategory lists become empty lists in the copy, so the copy never
        // holds a null list.
        List<Product> list = new ArrayList<>();
        if (products != null) {
            for (Product product : products) {
                list.add(product.clone());
            }
        }

        List<SubCategory> subCategoriesClone = new ArrayList<>();
        if(subCategories != null){
            for(SubCategory subCategory : subCategories){
                subCategoriesClone.add(subCategory.clone());
            }
        }

        // imageUrl is set after construction because the private constructor has no image
        // parameter.
        Category copy = new Category(id, list, subCategoriesClone,name,isFeatured,isSuper);
        copy.imageUrl = imageUrl;
        return copy;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * Builds a new CategoryInProduct on each call. Product.setCategory stores this result rather
     * than the category itself.
     */
    public CategoryInProduct getCategoryInProduct() {
        return new CategoryInProduct(this);
    }
}
