package m0;

/* Stand-in for androidx.compose.runtime.SkippableUpdater under its minified name (also app.frame.u2_2). */
public class u2_2 extends SkippableUpdater {
}
