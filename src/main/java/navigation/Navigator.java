package navigation;

/**
 * The navigator that component/AppComponent hands out.
 */
public class Navigator {
}
