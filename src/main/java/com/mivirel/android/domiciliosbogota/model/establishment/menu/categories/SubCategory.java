package com.mivirel.android.domiciliosbogota.model.establishment.menu.categories;

/**
 * A category inside another category. It holds products like any category.
 */
public class SubCategory extends Category {

    /**
     * Copies every value of Category.clone (products cloned) into a new SubCategory.
     */
    @Override
    public SubCategory clone() {
        Category copy = super.clone();
        SubCategory subCategory = new SubCategory();
        subCategory.setId(copy.getId());
        subCategory.setName(copy.getName());
        subCategory.setFeatured(copy.isFeatured());
        subCategory.setSuper(copy.isSuper());
        subCategory.setImageUrl(getImageUrl());
        subCategory.setProducts(copy.getProducts());
        subCategory.setSubCategories(copy.getSubCategories());
        return subCategory;
    }
}
