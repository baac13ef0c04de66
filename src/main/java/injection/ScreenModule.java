package injection;

/**
 * Module of the ScreenVisitor that the activity component of app/inject provides.
 */
public class ScreenModule {
}
