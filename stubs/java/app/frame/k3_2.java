package app.frame;

/* Stand-in for the Compose runtime class m0.k3_2 under a second minified package name. */
public class k3_2 extends m0.k3_2 {
}
