/*
 * Makes RemoteLookup objects: create wraps a given IdRemove, and get wraps whatever the held
 * provider's get returns after casting it to IdRemove, producing a new instance on each call.
 */
package app.provider;

import app.remote.IdRemove;

import um.c_2;

import un.a_2;

public final class RemoteLookupFactory implements c_2 {
    private final a_2 provider;

    public RemoteLookupFactory(a_2 localSourceProvider  ) {
        this.provider = localSourceProvider;

     }

    public static RemoteLookupFactory of(a_2 localSourceProvider  ) {
        return new RemoteLookupFactory(localSourceProvider  );
    }

    public static RemoteLookup create(IdRemove localSource ) {
        return new RemoteLookup(localSource );
    }

    @Override
    public RemoteLookup get() {
        return create((IdRemove) provider.get() );
    }



}
