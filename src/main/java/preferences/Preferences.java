package preferences;

/**
 * The preferences that component/AppComponent hands out.
 */
public interface Preferences {
}
