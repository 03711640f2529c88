/*
 * A single FilterController and a fixed list of four establishments serve both tests. Each test
 * chains a Filter, runs filterEstablishments and compares the result's names in order. The order
 * field runs 0 to 3 along the list, yet closed Burger Norte (order 2) comes after Pizza Express
 * (order 3) even without a sort.
 */
package com.mivirel.android.domiciliosbogota.domain.establishments.filters;

import static org.junit.Assert.assertEquals;

import com.mivirel.android.domiciliosbogota.model.common.PaymentMethod;
import com.mivirel.android.domiciliosbogota.model.establishment.Establishment;
import com.mivirel.android.domiciliosbogota.model.establishment.Filter;
import com.mivirel.android.domiciliosbogota.model.establishment.SortType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;

/**
 * The rules the home list, its search box and the filters rest on: a super-category named
 * "Todos" keeps every establishment and any other keeps those of its category; name, payment and
 * category filters narrow; sorting keeps the open ones before the closed ones.
 */
public class FilterControllerTest {

    private final FilterController controller = new FilterController();

    /**
     * Burger Norte is the only closed one. Payments, ratings and categories differ, so each filter
     * below keeps a different subset.
     */
    private final List<Establishment> list = Arrays.asList(
            establishment("Pizzería Napoli", "pizza", true, 4f, 0, PaymentMethod.CASH, PaymentMethod.DATAPHONE),
            establishment("Sushi Zen", "sushi", true, 5f, 1, PaymentMethod.DATAPHONE),
            establishment("Burger Norte", "hamburguesas", false, 5f, 2, PaymentMethod.SODEXO),
            establishment("Pizza Express", "pizza", true, 3f, 3, PaymentMethod.CASH));

    @Test
    public void superCategoryAndFiltersNarrowTheList() {
        assertEquals(Arrays.asList("Pizzería Napoli", "Sushi Zen", "Pizza Express", "Burger Norte"),
                names(controller.filterEstablishments(list, new Filter().inSuperCategory("Todos"))));
        // "Pizza" matches the category "pizza", so the match ignores case. Pizzería Napoli is kept
        // by its category, since its name does not contain "Pizza".
        assertEquals(Arrays.asList("Pizzería Napoli", "Pizza Express"),
                names(controller.filterEstablishments(list, new Filter().inSuperCategory("Pizza"))));
        // "NAPOLI" finds "Pizzería Napoli", so the name search ignores case as well.
        assertEquals(Arrays.asList("Pizzería Napoli"), names(controller.filterEstablishments(list,
                new Filter().inSuperCategory("Todos").containsName("NAPOLI"))));
        // One matching method is enough: Napoli takes cash and dataphone, Sushi takes only
        // dataphone.
        assertEquals(Arrays.asList("Pizzería Napoli", "Sushi Zen"), names(controller.filterEstablishments(list,
                new Filter().inSuperCategory("Todos").matchesAnyPaymentMethod(Collections.singletonList(PaymentMethod.DATAPHONE)))));
        // An establishment is kept when it is in any of the listed categories.
        assertEquals(Arrays.asList("Sushi Zen", "Burger Norte"), names(controller.filterEstablishments(list,
                new Filter().inSuperCategory("Todos").matchesAnyCategory(Arrays.asList("sushi", "hamburguesas")))));
    }

    @Test
    public void sortingKeepsOpenEstablishmentsFirst() {
        // Sushi (5) leads, then Napoli (4) and Express (3). Burger Norte, also rated 5, is closed
        // and comes last.
        assertEquals(Arrays.asList("Sushi Zen", "Pizzería Napoli", "Pizza Express", "Burger Norte"),
                names(controller.filterEstablishments(list, new Filter().inSuperCategory("Todos").orderBy(SortType.RATING))));
    }

    /**
     * The query name is the display name itself, and the category fills both the text form and the
     * set.
     */
    private static Establishment establishment(String name, String category, boolean open, float rating, int order,
                                               PaymentMethod... payments) {
        Establishment establishment = new Establishment().setName(name).setOpened(open).setRating(rating).setOrder(order);
        establishment.setQueryName(name);
        establishment.setConcatCategories(category);
        establishment.setCategoriesSet(new HashSet<>(Collections.singletonList(category)));
        establishment.setPaymentMethods(Arrays.asList(payments));
        return establishment;
    }

    /**
     * Keeps the result's order, so assertions compare sequences.
     */
    private static List<String> names(List<Establishment> establishments) {
        List<String> names = new ArrayList<>();
        for (Establishment establishment : establishments) {
            names.add(establishment.getName());
        }
        return names;
    }
}
