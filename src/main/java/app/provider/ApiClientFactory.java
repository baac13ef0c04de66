/*
 * Builds ApiClient objects either directly from an IdRemove through create, or on each get call by
 * taking the held provider's get result and casting it to IdRemove.
 */
package app.provider;

import app.remote.IdRemove;
import um.c_2;

import un.a_2;

public final class ApiClientFactory implements c_2 {
    private final a_2 provider;

    public ApiClientFactory(a_2 localSourceProvider) {
        this.provider = localSourceProvider;
    }

    public static ApiClientFactory of(a_2 localSourceProvider) {
        return new ApiClientFactory(localSourceProvider);
    }

    public static ApiClient create(IdRemove localSource) {
        return new ApiClient(localSource  );
    }

    @Override
    public ApiClient get() {
        return create((IdRemove) this.provider.get());
    }



}
