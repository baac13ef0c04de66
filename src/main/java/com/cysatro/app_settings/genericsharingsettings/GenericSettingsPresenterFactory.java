/*
 * Holds the shared key source, preference store and settings repository. Each createPresenter call
 * builds a new GenericSettingsPresenter through its Builder, adding the serial key and the three
 * flags passed in.
 */
package com.cysatro.app_settings.genericsharingsettings;

import app.apikey.ApiKeys;
import app.navigation.PreferenceStore;
import base.SettingsRepository;

import contract.GenericSettingsContract;

public class GenericSettingsPresenterFactory {
    private final ApiKeys settings;
    private final PreferenceStore router;
    private final SettingsRepository repository;

    GenericSettingsPresenterFactory(ApiKeys apiKeys, PreferenceStore preferenceStore, SettingsRepository settingsRepository) {
        this.settings = apiKeys;
        this.router = preferenceStore;
        this.repository = settingsRepository;
    }

    /**
     * Every call returns a new presenter, so none are shared between activities.
     */
    GenericSettingsContract createPresenter(String serialKey, boolean isSolstice, boolean isEcUser, boolean isValidApi) {
        return new GenericSettingsPresenter.Builder().setSettings(this.settings).setRouter(this.router).setRepository(this.repository).setSerialKey(serialKey).setSolstice(isSolstice).setEcUser(isEcUser).setValidApi(isValidApi).build();
    }
}
