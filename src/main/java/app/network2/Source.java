/*
 * Contract for fetching by a string argument; DelegatingSource implements it by forwarding to a
 * Fetcher.
 */
package app.network2;

import vm.s_2;

public interface Source {
    s_2 fetch(String argument);
}
