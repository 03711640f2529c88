/*
 * Tracks whether an item matches the current search and what it matched before. setInSearch moves
 * the old value into lastState, and shouldShow stays true while either value is true.
 */
package com.mivirel.android.domiciliosbogota.model.establishment.menu;

public class Searchable {
    protected boolean inSearch = true;
    private boolean lastState = true;

    public boolean isInSearch() {
        return inSearch;
    }

    public void setInSearch(boolean inSearch) {
        this.lastState = this.inSearch;
        this.inSearch = inSearch;
    }

    public void setLastState(boolean lastState) {
        this.lastState = lastState;
    }

    public boolean shouldShow() {
        return inSearch || lastState;
    }
}
