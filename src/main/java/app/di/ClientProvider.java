/*
 * Declares one no-argument accessor for the multi-factor contract.
 */
package app.di;

import multifactor.MultiFactorContract;

public interface ClientProvider {
    MultiFactorContract provideClient();
}
