package m0;

/* Stand-in for androidx.compose.runtime.Applier under its minified name. */
public class f_2 extends Applier {
   static final f_2 VIEWS = new f_2();
}
