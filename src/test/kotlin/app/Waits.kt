/*
 * Test helpers that poll a value while draining the main looper, failing with an AssertionError
 * after 300 tries.
 */
package app

import org.robolectric.shadows.ShadowLooper

/** Runs the main looper until [found] gives a value (database and server work runs on other threads). */
fun <T> waitForValue(what: String, found: () -> T?): T {
    // 300 tries with a 50 ms sleep each bound the wait to about 15 seconds plus the time the
    // checks take.
    repeat(300) {
        ShadowLooper.idleMainLooper()
        found()?.let { return it }
        Thread.sleep(50)
    }
    throw AssertionError("timed out waiting for $what")
}

/** Runs the main looper until [done] holds. */
fun waitFor(what: String, done: () -> Boolean) {
    // takeIf turns false into null, so polling goes on until done returns true.
    waitForValue(what) { done().takeIf { it } }
}
