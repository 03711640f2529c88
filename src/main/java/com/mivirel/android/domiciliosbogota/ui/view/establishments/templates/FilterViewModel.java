package com.mivirel.android.domiciliosbogota.ui.view.establishments.templates;

/**
 * State of the text search box at the top of an establishment list: the category name used in its
 * hint and the text typed so far, kept here so it survives the row being bound again.
 */
public class FilterViewModel {

    private final String name;
    private String text;

    public FilterViewModel(String name, String text) {
        this.name = name;
        this.text = text;
    }

    public String getName() {
        return name;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Records the text the user is filtering by.
     */
    public void filter(String text) {
        this.text = text;
    }
}
