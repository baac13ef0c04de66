package t;

/* Stand-in for androidx.compose.animation.AnimatedContentScope (minified): the receiver of a navigation route's content. */
public interface b_2 {
}
