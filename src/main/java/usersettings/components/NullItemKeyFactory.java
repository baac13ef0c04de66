package usersettings.components;

/**
 * A stateless key factory that returns null for every item it is given. ItemKeyMapper calls it for
 * each name row.
 */
public final class NullItemKeyFactory extends jo.p_2 implements io.l_2 {
   public static final NullItemKeyFactory INSTANCE = new NullItemKeyFactory();

   public NullItemKeyFactory() {
      super(1);
   }

   @Override
   public final Void e(Object item) {
      return null;
   }
}
