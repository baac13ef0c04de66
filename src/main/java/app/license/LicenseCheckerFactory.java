/*
 * Dagger factory that builds a new LicenseChecker on each get(), passing in the ObjectLookup from
 * its provider. It sits in the same package, so it can reach the checker's package-private
 * constructor.
 */
package app.license;

import app.lookup.ObjectLookup;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LicenseCheckerFactory implements Factory<LicenseChecker> {
    private final Provider<ObjectLookup> storeProvider;

    public LicenseCheckerFactory(Provider<ObjectLookup> storeProvider) {
        this.storeProvider = storeProvider;
    }

    @Override
    public LicenseChecker get() {
        return createChecker(storeProvider.get());
    }

    public static LicenseCheckerFactory create(Provider<ObjectLookup> storeProvider) {
        return new LicenseCheckerFactory(storeProvider);
    }

    public static LicenseChecker createChecker(ObjectLookup store) {
        return new LicenseChecker(store);
    }
}
