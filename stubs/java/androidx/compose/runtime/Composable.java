package androidx.compose.runtime;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/* Stand-in for androidx.compose.runtime.Composable: a plain marker (there is no Compose compiler plugin). */
@Retention(RetentionPolicy.CLASS)
public @interface Composable {
}
