// Stand-in for androidx.lifecycle.viewmodel.compose.viewModel (lifecycle-viewmodel-compose): the view
// model of the composition's view tree owner (or of its activity).
package androidx.lifecycle.viewmodel.compose

import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner

tailrec fun Context.viewModelStoreOwner(): ViewModelStoreOwner? = when (this) {
    is ViewModelStoreOwner -> this
    is ContextWrapper -> baseContext.viewModelStoreOwner()
    else -> null
}

inline fun <reified VM : ViewModel> viewModel(factory: ViewModelProvider.Factory? = null): VM {
    val composer = currentComposer
    val owner = composer.view.findViewTreeViewModelStoreOwner() ?: composer.context.viewModelStoreOwner()!!
    val provider = if (factory != null) ViewModelProvider(owner, factory) else ViewModelProvider(owner)
    return provider[VM::class.java]
}
