package app.frame;

/* Stand-in for androidx.compose.runtime.MutableState under a second minified package name. */
public interface o1_2 {
   Object getValue_2();

   void setValue(Object value);
}
