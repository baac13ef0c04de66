/*
 * RemoteSource that only passes its ApiService to ApiClientHolder and adds nothing else.
 */
package app.media.di;

import domain.RemoteSource;

import app.api.ApiClientHolder;
import app.api.ApiService;

public final class RemoteMediaSource extends ApiClientHolder implements RemoteSource {
  RemoteMediaSource(ApiService client) {
    super(client);
  }
}
