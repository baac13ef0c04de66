/*
 * Remote lookup contract returning a Single for a product URL.
 */
package app.remote;

import vm.Single;

public interface IdFetch {
  Single fetchByName(String productUrl);
}
