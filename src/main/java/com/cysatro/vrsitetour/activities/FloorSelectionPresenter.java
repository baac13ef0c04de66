package com.cysatro.vrsitetour.activities;

import app.image.dao.AppState;
import app.image.dao.Item;
import app.image.dao.Settings;

/**
 * The floor list's presenter: the floor and plan the map screen opens are kept in the session.
 */
public class FloorSelectionPresenter {

    public void setSelection(Item floor, Settings plan) {
        AppState.getInstance().setScope(floor);
        if (floor != null) floor.setChildItem(plan);
    }

    public void reset() {
        AppState.getInstance().setScope(null);
    }
}
