/*
 * Suspends until the next Choreographer frame, runs the given block with that frame's time in
 * nanoseconds, and resumes with its result or thrown exception.
 */
package app.frame

import android.view.Choreographer
import androidx.compose.runtime.MonotonicFrameClock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * A [MonotonicFrameClock] implementation powered by [Choreographer].
 */
object ChoreographerFrameClock: MonotonicFrameClock {

    /**
     * Choreographer.getInstance returns the instance for the calling thread, so fetching it on the
     * main dispatcher ties every frame callback to the main thread.
     */
    private val choreographer: Choreographer = runBlocking(Dispatchers.Main.immediate) {
        Choreographer.getInstance()
    }

    override suspend fun <R> withFrameNanos(onFrame: (frameTimeNanos: Long) -> R): R {

        return suspendCancellableCoroutine { cont ->

            val callback = Choreographer.FrameCallback { time ->
                cont.resumeWith(runCatching { onFrame(time) })
            }

            choreographer.postFrameCallback(callback)
            // Without this removal, a cancelled caller's block would still run at the next frame.
            cont.invokeOnCancellation {
                choreographer.removeFrameCallback(callback)
            }
        }
    }
}
