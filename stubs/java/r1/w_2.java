package r1;

/* Stand-in for androidx.compose.ui.layout.LayoutKt under its minified name. */
public class w_2 extends LayoutKt {
}
