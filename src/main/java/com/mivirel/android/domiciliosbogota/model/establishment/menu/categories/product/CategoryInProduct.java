/*
 * Copies a Category's id, image, flags, name and product list, and leaves subCategories unset. The
 * products list is shared with the source, not copied.
 */
package com.mivirel.android.domiciliosbogota.model.establishment.menu.categories.product;

import com.mivirel.android.domiciliosbogota.model.establishment.menu.categories.Category;

public class CategoryInProduct extends Category {

    public CategoryInProduct(Category category) {
        id = category.getId();
        imageUrl = category.getImageUrl();
        isFeatured = category.isFeatured();
        isSuper = category.isSuper();
        products = category.getProducts();
        name = category.getName();
    }
}
