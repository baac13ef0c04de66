package app.frame;

/* Stand-in for the Compose runtime class m0.z3_2 under a second minified package name. */
public class z3_2 extends m0.z3_2 {
}
