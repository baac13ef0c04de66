/*
 * Makes Session objects: create wraps a given IdRemove, and get builds a new one on each call from
 * the held provider's get result, cast to IdRemove, which throws ClassCastException for another
 * type.
 */
package app.provider;

import app.remote.IdRemove;

import um.c_2;

import un.a_2;

public final class SessionFactory implements c_2 {
    private final a_2 provider;

    public SessionFactory(a_2 localSourceProvider  ) {
        this.provider = localSourceProvider;

     }

    public static SessionFactory of(a_2 localSourceProvider  ) {
        return new SessionFactory(localSourceProvider  );
    }

    public static Session create(IdRemove repositoryStoreSource ) {
        return new Session(repositoryStoreSource );
    }

    @Override
    public Session get() {
        return create((IdRemove) this.provider.get() );
    }



}
