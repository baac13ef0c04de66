/*
 * Adapts a Fetcher to the Source interface: fetch passes its argument to the wrapped loader's load
 * and returns that result unchanged.
 */
package app.network2;

import vm.s_2;

public class DelegatingSource implements Source {
    private final Fetcher loader;

    private DelegatingSource(Fetcher loader) {
        this.loader = loader;
    }

    public static DelegatingSource create(Fetcher loader) {
        return new DelegatingSource(loader);
    }

    @Override
    public s_2 fetch(String argument) {
        return loader.load(argument);
    }
}
