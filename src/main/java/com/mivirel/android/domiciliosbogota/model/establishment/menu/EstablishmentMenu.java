package com.mivirel.android.domiciliosbogota.model.establishment.menu;

import com.mivirel.android.domiciliosbogota.model.establishment.menu.categories.Category;

import java.io.Serializable;
import java.util.List;

/**
 * The menu of an establishment: its categories in display order. The id is the establishment id.
 */
public class EstablishmentMenu implements Serializable {

    private int id;
    private List<Category> categories;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public List<Category> getCategories() {
        return categories;
    }

    public void setCategories(List<Category> categories) {
        this.categories = categories;
    }

    /**
     * Position of the first category holding the product, or -1 when none does.
     */
    public int getCategoryByProduct(int productId) {
        if (categories != null) {
            for (int i = 0; i < categories.size(); i++) {
                if (categories.get(i).getProducts() != null && categories.get(i).hasProduct(productId)) {
                    return i;
                }
            }
        }
        return -1;
    }
}
