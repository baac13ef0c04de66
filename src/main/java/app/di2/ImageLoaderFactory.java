/*
 * Provides the ImageLoader as whatever ImageDownloader the provider returns; the module's
 * bindImageLoader returns it unchanged, so no wrapping happens.
 */
package app.di2;

import app.di.base.Factory;
import app.di.base.NullChecks;
import app.di.inject.Provider;
import app.images.ImageDownloader;
import app.images.ImageLoader;

public final class ImageLoaderFactory implements Factory<ImageLoader> {
  private final BindingModule module;
  
  private final Provider<?> provider;
  
  public ImageLoaderFactory(BindingModule module, Provider<?> provider) {
    this.module = module;
    this.provider = provider;
  }
  
  @Override
  public ImageLoader get() {
    // A provider producing something other than an ImageDownloader makes this cast throw
    // ClassCastException before the module is consulted.
    return provideImageLoader(this.module, (ImageDownloader)this.provider.get());
  }
  
  public static ImageLoader provideImageLoader(BindingModule instance, ImageDownloader source) {
    return (ImageLoader)NullChecks.checkNotNull(instance.bindImageLoader(source));
  }
  
  public static ImageLoaderFactory create(BindingModule module, Provider<?> provider) {
    return new ImageLoaderFactory(module, provider);
  }
}
