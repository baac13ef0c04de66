package app.frame;

/* Stand-in for the Compose runtime class m0.i2_2 under a second minified package name. */
public class i2_2 extends m0.i2_2 {
}
