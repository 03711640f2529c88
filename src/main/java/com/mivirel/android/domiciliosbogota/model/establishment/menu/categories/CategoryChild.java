/*
 * Marks a serializable menu entry as either a product or a subcategory.
 */
package com.mivirel.android.domiciliosbogota.model.establishment.menu.categories;

import java.io.Serializable;

public interface CategoryChild extends Serializable {
    Type getChildType();

    enum Type {
        PRODUCT, SUBCATEGORY
    }
}
