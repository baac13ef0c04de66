// Stand-in for androidx.compose.ui.Modifier as the Kotlin code names it (the empty modifier); carried, not drawn.
package androidx.compose.ui

interface Modifier {
    companion object : Modifier
}
