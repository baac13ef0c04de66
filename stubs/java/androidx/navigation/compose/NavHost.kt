// Stand-in for androidx.navigation.compose (NavHost, composable, rememberNavController): the host is a
// FrameLayout showing the content of the route on top of the controller's back stack.
package androidx.navigation.compose

import android.widget.FrameLayout
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController

class NavGraphBuilder {
    internal val destinations = mutableMapOf<String, t.b_2.(l6.NavBackStackEntry) -> Unit>()
}

fun NavGraphBuilder.composable(route: String, content: t.b_2.(l6.NavBackStackEntry) -> Unit) {
    destinations[route] = content
}

fun rememberNavController(): NavHostController =
    currentComposer.remember { NavHostController() } as NavHostController

private object RouteScope : t.b_2

fun NavHost(
    navController: NavHostController,
    startDestination: String,
    modifier: Modifier = Modifier,
    builder: NavGraphBuilder.() -> Unit,
) {
    val graph = NavGraphBuilder().apply(builder)
    if (navController.backStack.isEmpty()) {
        navController.backStack.add(startDestination)
    }
    val route = navController.currentRoute!!
    BackHandler(navController.backEnabled && navController.backStack.size > 1) {
        navController.popBackStack()
    }
    val composer = currentComposer
    composer.open(FrameLayout::class.java)
    composer.startReplaceableGroup(route.hashCode())
    graph.destinations[route]?.invoke(RouteScope, l6.NavBackStackEntry(route))
    composer.endReplaceableGroup()
    composer.pop()
}
