package m0;

/* Stand-in for androidx.compose.runtime.Applier: the stand-in applies nodes to Android views. */
public class Applier {
}
