/*
 * Presenter for the generic settings screen. On subscribe it fetches a key on the IO scheduler and
 * delivers it on the UI scheduler. A valid key, with every "/%1%" removed, is passed to the view
 * as the logout URL. It keeps only the base item titled Logout, has no header, footer or subtitle,
 * and shows a fixed title. Its dependencies and flags are gathered in the nested Builder, and the
 * constructor reads them through static accessors.
 */
package com.cysatro.app_settings.genericsharingsettings;

import threading.ErrorHandlers;
import threading.Schedulers;

import app.apikey.ApiKeys;
import app.apikey.KeyResult;
import app.navigation.PreferenceStore;
import base.BasePresenter;
import base.SettingsItem;
import base.SettingsRepository;

import contract.GenericSettingsContract;
import contract.GenericSettingsView;

import java.util.ArrayList;
import java.util.List;

public class GenericSettingsPresenter extends BasePresenter implements GenericSettingsContract {
    private final boolean isSolstice;
    private final boolean isEcUser;
    private final boolean isValidApi;

    /**
     * Hands settings, repository and router to the base presenter and copies the three flags; the
     * builder's serial key is not read here.
     */
    public GenericSettingsPresenter(Builder builder) {
        super(Builder.getSettings(builder), Builder.getRepository(builder), Builder.getRouter(builder));
        this.isSolstice = Builder.isSolsticeOf(builder);
        this.isEcUser = Builder.isEcUserOf(builder);
        this.isValidApi = Builder.isValidApiOf(builder);
    }

    /**
     * Nothing is shown if the key is invalid or the view is detached. Every occurrence is removed,
     * so "a/%1%/b/%1%" becomes "a/b".
     */
    private void handleLogoutResponse(KeyResult keyResult) {
        if (keyResult.isValid() && this.view != null) {
            ((GenericSettingsView) this.view).showLogoutMessage(keyResult.getKey().replace("/%1%", ""));
        }
    }

    @Override // base.BasePresenter
    protected void setupHeader() {
    }

    @Override // base.BasePresenter
    protected String getSubtitle() {
        return null;
    }

    @Override // base.BasePresenter
    protected void setupFooter() {
    }

    @Override // base.BasePresenter
    protected List<SettingsItem> filterLogoutItems() {
        // Keeps only items whose title equals "Logout" exactly, case included; if the base list
        // has no such item, the result is empty.
        ArrayList arrayList = new ArrayList();
        for (SettingsItem settingsItem : (List<SettingsItem>) super.filterLogoutItems()) {
            if (settingsItem.getTitle().equals("Logout")) {
                arrayList.add(settingsItem);
            }
        }
        return arrayList;
    }

    @Override // base.BasePresenter
    protected String getTitle() {
        return "Control Center 8 Settings";
    }

    /**
     * Closing uses the same finish path as a logout tap, so both report the same result code.
     */
    @Override // base.BasePresenter
    protected void onCloseClicked() {
        ((GenericSettingsView) this.view).finishWithResult();
    }

    @Override // base.BasePresenter
    public void subscribe() {
        // The subscription is added to disposables so it can be released with the presenter; on
        // error the default handler runs and the view is never called.
        this.disposables.add(this.keySource.fetchKey().subscribeOn(Schedulers.io()).observeOn(Schedulers.ui()).subscribe(keyResult -> handleLogoutResponse((KeyResult) keyResult), ErrorHandlers.defaultHandler()));
    }

    /**
     * Each setter returns the builder so calls can be chained; a field that is never set stays
     * null or false until build passes it to the constructor.
     */
    public static final class Builder {
        private boolean isEcUser;
        private boolean isSolstice;
        private boolean isValidApi;
        private String serialKey;
        private ApiKeys settings;
        private SettingsRepository repository;
        private PreferenceStore router;

        /**
         * Package-level accessors let the presenter constructor read the builder's private fields.
         */
        static ApiKeys getSettings(Builder builder) {
            return builder.settings;
        }

        static boolean isEcUserOf(Builder builder) {
            return builder.isEcUser;
        }

        static boolean isSolsticeOf(Builder builder) {
            return builder.isSolstice;
        }

        static boolean isValidApiOf(Builder builder) {
            return builder.isValidApi;
        }

        static SettingsRepository getRepository(Builder builder) {
            return builder.repository;
        }

        static PreferenceStore getRouter(Builder builder) {
            return builder.router;
        }

        public Builder setEcUser(boolean isEcUser) {
            this.isEcUser = isEcUser;
            return this;
        }

        public Builder setSettings(ApiKeys settings) {
            this.settings = settings;
            return this;
        }

        public GenericSettingsPresenter build() {
            return new GenericSettingsPresenter(this);
        }

        public Builder setValidApi(boolean isValidApi) {
            this.isValidApi = isValidApi;
            return this;
        }

        public Builder setRepository(SettingsRepository settingsRepository) {
            this.repository = settingsRepository;
            return this;
        }

        public Builder setSerialKey(String serialKey) {
            this.serialKey = serialKey;
            return this;
        }

        public Builder setSolstice(boolean isSolstice) {
            this.isSolstice = isSolstice;
            return this;
        }

        public Builder setRouter(PreferenceStore preferenceStore) {
            this.router = preferenceStore;
            return this;
        }
    }
}
