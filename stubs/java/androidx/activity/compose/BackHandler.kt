// Stand-in for androidx.activity.compose.BackHandler (activity-compose): a back-press callback of the
// host activity, kept while this place stays in the composition.
package androidx.activity.compose

import android.content.Context
import android.content.ContextWrapper
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.compose.runtime.currentComposer

private class BackHandlerSlot(var onBack: () -> Unit) : OnBackPressedCallback(true), m0.Composer.Forgettable {
    override fun handleOnBackPressed() {
        onBack()
    }

    override fun forgotten() {
        remove()
    }
}

private tailrec fun Context.dispatcherOwner(): OnBackPressedDispatcherOwner? = when (this) {
    is OnBackPressedDispatcherOwner -> this
    is ContextWrapper -> baseContext.dispatcherOwner()
    else -> null
}

fun BackHandler(enabled: Boolean = true, onBack: () -> Unit) {
    val composer = currentComposer
    val slot = composer.remember {
        BackHandlerSlot(onBack).also { composer.context.dispatcherOwner()?.onBackPressedDispatcher?.addCallback(it) }
    } as BackHandlerSlot
    slot.onBack = onBack
    slot.isEnabled = enabled
}
