package l2;

/* Stand-in for androidx.compose.ui.unit.TextUnitKt under its minified name. */
public class y_2 extends TextUnitKt {
}
