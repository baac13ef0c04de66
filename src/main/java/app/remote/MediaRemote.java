/*
 * Remote media contract: bulk upload, and fetch by customer or page.
 */
package app.remote;

import java.util.List;

import vm.Single;

public interface MediaRemote {
  Single uploadAll(List resources);
  Single fetchMedia(String customerId);
  Single fetchMediaPage(String pageId, String customerId);
}
