package com.calnoza.models;

/**
 * One chip of the library's product, topic or format filter lists, stored as JSON in the
 * preferences.
 */
public class ModelDynamicFilters {

    String filterTitle;
    boolean selected;

    public ModelDynamicFilters(String filterTitle, boolean selected) {
        this.filterTitle = filterTitle;
        this.selected = selected;
    }

    public String getFilterTitle() {
        return filterTitle;
    }

    public boolean getSelected() {
        return selected;
    }
}
