/*
 * Contract for loading by a string key; CachingFetcher implements it and DelegatingSource wraps
 * it.
 */
package app.network2;

import vm.s_2;

public interface Fetcher {
    s_2 load(String str);
}
