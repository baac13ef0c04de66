// Stand-in for androidx.navigation.NavHostController (navigation-compose): a back stack of routes;
// navigating re-runs the compositions that show it.
package androidx.navigation

import androidx.compose.ui.platform.ComposeView

class NavHostController {
    internal val backStack = mutableListOf<String>()

    internal var backEnabled = true

    val currentRoute: String?
        get() = backStack.lastOrNull()

    fun navigate(route: String, builder: NavOptionsBuilder.() -> Unit = {}) {
        val options = NavOptionsBuilder().apply(builder)
        options.popUpTo?.let { popUpTo ->
            val index = backStack.lastIndexOf(popUpTo)
            if (index >= 0) {
                backStack.subList(if (options.inclusive) index else index + 1, backStack.size).clear()
            }
        }
        backStack.add(route)
        ComposeView.invalidateAll()
    }

    fun popBackStack(): Boolean {
        if (backStack.size <= 1) {
            return false
        }
        backStack.removeAt(backStack.size - 1)
        ComposeView.invalidateAll()
        return true
    }

    fun enableOnBackPressed(enabled: Boolean) {
        backEnabled = enabled
    }
}

class NavOptionsBuilder {
    internal var popUpTo: String? = null

    internal var inclusive = false

    fun popUpTo(route: String, popUpToBuilder: PopUpToBuilder.() -> Unit = {}) {
        popUpTo = route
        inclusive = PopUpToBuilder().apply(popUpToBuilder).inclusive
    }
}

class PopUpToBuilder {
    var inclusive: Boolean = false
}
