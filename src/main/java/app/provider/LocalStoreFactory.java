/*
 * Makes LocalStore objects: create wraps a given IdRemove, and get builds a new one on each call
 * from the held provider's get result, cast to IdRemove, which throws ClassCastException for
 * another type.
 */
package app.provider;

import app.remote.IdRemove;

import um.c_2;

import un.a_2;

public final class LocalStoreFactory implements c_2 {
    private final a_2 provider;

    public LocalStoreFactory(a_2 localSourceProvider) {
        this.provider = localSourceProvider;
    }

    public static LocalStoreFactory of(a_2 localSourceProvider) {
        return new LocalStoreFactory(localSourceProvider);
    }

    public static LocalStore create(IdRemove localSource  ) {
        return new LocalStore(localSource  );
    }

    @Override
    public LocalStore get() {
        return create((IdRemove) this.provider.get());
    }



}
