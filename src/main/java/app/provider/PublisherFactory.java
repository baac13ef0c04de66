/*
 * Makes Publisher objects: create wraps a given MediaRemoteAlt, while get takes a value from the
 * held provider on every call, casts it to MediaRemoteAlt and wraps that, so each get returns a
 * new Publisher.
 */
package app.provider;

import app.remote.MediaRemoteAlt;

import um.c_2;

import un.a_2;

public final class PublisherFactory implements c_2 {
    private final a_2 provider;

    public PublisherFactory(a_2 localSourceProvider  ) {
        this.provider = localSourceProvider;

     }

    public static PublisherFactory of(a_2 localSourceProvider  ) {
        return new PublisherFactory(localSourceProvider  );
    }

    public static Publisher create(MediaRemoteAlt repositoryStoreSource ) {
        return new Publisher(repositoryStoreSource );
    }

    @Override
    public Publisher get() {
        return create((MediaRemoteAlt) this.provider.get() );
    }



}
