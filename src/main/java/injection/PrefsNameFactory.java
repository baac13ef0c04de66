/*
 * Supplies the preferences name held by an AppModule. get() delegates to the static provide(),
 * which returns getPrefsName() after passing it through b_2.d.
 */
package injection;

import um.b_2;
import um.c_2;

public final class PrefsNameFactory implements c_2<String> {
  private final AppModule module;

  public PrefsNameFactory(AppModule module) {
    this.module = module;
  }

  @Override public String get() {
    return provide(module);
  }

  public static PrefsNameFactory create(AppModule module) {
    return new PrefsNameFactory(module);
  }

  public static String provide(AppModule instance) {
    return b_2.d(instance.getPrefsName());
  }
}
