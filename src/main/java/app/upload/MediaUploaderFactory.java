/*
 * Supplies MediaUploader instances for the c_2 it implements, reading a Context, an ApiService and
 * a MediaCache from three a_2 holders. create and newInstance are static shortcuts for building
 * the factory or an uploader directly.
 */
package app.upload;

import android.content.Context;

import app.api.ApiService;

import um.c_2;

import un.a_2;

import app.cache.MediaCache;

public final class MediaUploaderFactory implements c_2<MediaUploader> {
  private final a_2<Context> contextProvider;
  private final a_2<ApiService> storeProvider;
  private final a_2<MediaCache> cacheProvider;

  public MediaUploaderFactory(a_2<Context> contextProvider, a_2<ApiService> storeProvider, a_2<MediaCache> cacheProvider) {
    this.contextProvider = contextProvider;
    this.storeProvider = storeProvider;
    this.cacheProvider = cacheProvider;
  }

  public static MediaUploaderFactory create(a_2<Context> contextProvider, a_2<ApiService> storeProvider, a_2<MediaCache> cacheProvider) {
    return new MediaUploaderFactory(contextProvider, storeProvider, cacheProvider);
  }

  public static MediaUploader newInstance(Context context, ApiService store, MediaCache cache) {
    return new MediaUploader(context, store, cache);
  }

  @Override
  public MediaUploader get() {
    // All three values are fetched on every call, and each new MediaUploader starts its own fixed
    // pool of three threads.
    return newInstance(contextProvider.get(), storeProvider.get(), cacheProvider.get());
  }
}
