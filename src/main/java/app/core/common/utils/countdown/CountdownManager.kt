/*
 * Runs a once-a-second tick on the main looper for weakly held listeners. The tick starts when the
 * first reference is registered and passes each live listener System.currentTimeMillis(). It
 * reposts itself only while references remain. unregister only removes a reference, so the loop
 * ends at the next tick that finds none; clear cancels it at once.
 */
package app.core.common.utils.countdown

import android.os.Handler
import android.os.Looper
import java.lang.ref.WeakReference

interface CountdownListener {
    fun updateCountdown(remainMilliSecond: Long)
}

/** Ticks once a second on the main thread while listeners are registered, handing them the current time. */
class CountdownManager {
    private val listeners = mutableListOf<WeakReference<CountdownListener>>()
    private val handler = Handler(Looper.getMainLooper())
    private val tick = object : Runnable {
        override fun run() {
            listeners.removeAll { it.get() == null }
            val now = System.currentTimeMillis()
            // Iterates a copy, so a listener may unregister during its own callback.
            listeners.toList().forEach { it.get()?.updateCountdown(now) }
            if (listeners.isNotEmpty()) handler.postDelayed(this, 1000)
        }
    }

    fun register(ref: WeakReference<CountdownListener>) {
        if (listeners.none { it === ref }) listeners.add(ref)
        // Only the first reference starts the loop; later ones join the tick already pending.
        if (listeners.size == 1) {
            handler.removeCallbacks(tick)
            handler.postDelayed(tick, 1000)
        }
    }

    fun unregister(ref: WeakReference<CountdownListener>) {
        listeners.removeAll { it === ref }
    }

    fun clear() {
        listeners.clear()
        handler.removeCallbacks(tick)
    }
}
