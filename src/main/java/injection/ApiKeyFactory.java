/*
 * Supplies the API key held by an AppModule. get() delegates to the static provide(), which reads
 * getApiKey() and returns it after passing it through b_2.d.
 */
package injection;

import um.b_2;
import um.c_2;

public final class ApiKeyFactory implements c_2<String> {
  private final AppModule module;

  public ApiKeyFactory(AppModule module) {
    this.module = module;
  }

  @Override public String get() {
    return provide(module);
  }

  public static ApiKeyFactory create(AppModule module) {
    return new ApiKeyFactory(module);
  }

  public static String provide(AppModule instance) {
    return b_2.d(instance.getApiKey());
  }
}
