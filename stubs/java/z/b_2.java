package z;

/* Stand-in for androidx.compose.foundation.lazy.LazyItemScope (minified). */
public interface b_2 {
}
