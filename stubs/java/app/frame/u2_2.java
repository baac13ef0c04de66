package app.frame;

/* Stand-in for the Compose runtime class m0.u2_2 under a second minified package name. */
public class u2_2 extends m0.u2_2 {
}
