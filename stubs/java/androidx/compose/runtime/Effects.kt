// Stand-in for the Compose runtime's Kotlin API (Effects.kt, SnapshotState.kt, MonotonicFrameClock.kt,
// Composables.kt): effects and state kept in the stand-in composer's remembered slots (m0.Composer).
package androidx.compose.runtime

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** The composer running now. */
val currentComposer: m0.l_2
    get() = m0.Composer.getCurrent()

private class LaunchedEffectSlot(val key: Any?, val job: Job) : m0.Composer.Forgettable {
    override fun forgotten() {
        job.cancel()
    }
}

/** Runs block in a coroutine on the main thread while this place stays in the composition; a new key restarts it. */
fun LaunchedEffect(key1: Any?, block: suspend CoroutineScope.() -> Unit) {
    val composer = currentComposer
    val slot = composer.rememberedValue()
    if (slot !is LaunchedEffectSlot || slot.key != key1) {
        composer.updateRememberedValue(LaunchedEffectSlot(key1, CoroutineScope(Dispatchers.Main).launch(block = block)))
    }
}

interface DisposableEffectResult {
    fun dispose()
}

class DisposableEffectScope {
    inline fun onDispose(crossinline onDisposeEffect: () -> Unit): DisposableEffectResult =
        object : DisposableEffectResult {
            override fun dispose() {
                onDisposeEffect()
            }
        }
}

private class DisposableEffectSlot(val key: Any?, val result: DisposableEffectResult) : m0.Composer.Forgettable {
    override fun forgotten() {
        result.dispose()
    }
}

/** Runs effect when this place enters the composition (or its key changes); its onDispose runs when it leaves. */
fun DisposableEffect(key1: Any?, effect: DisposableEffectScope.() -> DisposableEffectResult) {
    val composer = currentComposer
    val slot = composer.rememberedValue()
    if (slot !is DisposableEffectSlot || slot.key != key1) {
        composer.updateRememberedValue(DisposableEffectSlot(key1, DisposableEffectScope().effect()))
    }
}

/** The flow's latest value as a state: a new value re-runs the composition. */
@Suppress("UNCHECKED_CAST")
fun <T> StateFlow<T>.collectAsState(): m0.o1_2<T> {
    val state = currentComposer.remember { m0.o1_2(value) } as m0.o1_2<T>
    LaunchedEffect(this) {
        collect { state.setValue(it) }
    }
    return state
}

/** A clock that gives frame times to the coroutines that wait for a frame. */
interface MonotonicFrameClock : CoroutineContext.Element {
    suspend fun <R> withFrameNanos(onFrame: (frameTimeNanos: Long) -> R): R

    override val key: CoroutineContext.Key<*>
        get() = Key

    companion object Key : CoroutineContext.Key<MonotonicFrameClock>
}
