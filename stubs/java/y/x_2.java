package y;

/* Stand-in for androidx.compose.foundation.layout.RowScope under its minified name. */
public interface x_2 {
}
