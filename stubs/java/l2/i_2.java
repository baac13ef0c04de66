package l2;

/* Stand-in for androidx.compose.ui.unit.Dp under its minified name. */
public class i_2 extends Dp {
}
