/*
 * Dagger factory for SmcDbHelper: get() takes a Context from the provider and calls
 * provideDbHelper, which builds a new helper through the package-private constructor each time.
 */
package app.database;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SmcDbHelperFactory implements Factory<SmcDbHelper> {
  private final Provider<Context> contextProvider;

  public SmcDbHelperFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SmcDbHelper get() {
    return provideDbHelper(contextProvider.get());
  }

  public static SmcDbHelperFactory create(Provider<Context> contextProvider) {
    return new SmcDbHelperFactory(contextProvider);
  }

  public static SmcDbHelper provideDbHelper(Context context) {
    return new SmcDbHelper(context);
  }
}
