/*
 * Builds the MediaSourceFactory binding: get() takes a MediaUploader from the provider, and the
 * module's bindMediaSourceFactory returns it as the MediaSourceFactory interface.
 */
package app.di2;

import app.di.base.Factory;
import app.di.base.NullChecks;
import app.di.inject.Provider;
import app.source.MediaSourceFactory;
import app.upload.MediaUploader;

public final class MediaSourceFactoryFactory implements Factory<MediaSourceFactory> {
  private final BindingModule module;
  
  private final Provider<?> provider;
  
  public MediaSourceFactoryFactory(BindingModule module, Provider<?> provider) {
    this.module = module;
    this.provider = provider;
  }
  
  @Override
  public MediaSourceFactory get() {
    // The provider is asked afresh on each call, and the cast throws ClassCastException if it does
    // not produce a MediaUploader.
    return provideMediaSourceFactory(this.module, (MediaUploader)this.provider.get());
  }
  
  public static MediaSourceFactory provideMediaSourceFactory(BindingModule instance, MediaUploader source) {
    return (MediaSourceFactory)NullChecks.checkNotNull(instance.bindMediaSourceFactory(source));
  }
  
  public static MediaSourceFactoryFactory create(BindingModule module, Provider<?> provider) {
    return new MediaSourceFactoryFactory(module, provider);
  }
}
