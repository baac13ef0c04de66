/*
 * Same three operations as MediaRemote, with different parameter names.
 */
package app.remote;

import java.util.List;

import vm.Single;

public interface MediaRemoteAlt {
  Single uploadAll(List timelapses);
  Single fetchMedia(String pageId);
  Single fetchMediaPage(String pageId, String index);
}
