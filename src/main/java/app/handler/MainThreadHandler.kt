/*
 * Builds Handlers on a Looper, optionally asynchronous, and on first use of the object sets up one
 * main-thread dispatcher from an asynchronous main-looper Handler.
 */
package app.handler

import android.os.Build
import android.os.Handler
import android.os.Looper

object MainThreadHandler {
    /**
     * Any exception while building the dispatcher, including a reflection failure in
     * createHandler, is swallowed and leaves this null.
     */
    private val dispatcher: MainDispatcher? = runCatching {
        HandlerContext(
            createHandler(
                Looper.getMainLooper(),
                true
            ),
            null,
            false
        )
    }.getOrNull()

    @JvmStatic
    fun createHandler(looper: Looper, async: Boolean): Handler {
        return when {
            // From API 28 the public static createAsync factory is called reflectively; below
            // that, the hidden three-argument constructor with async set to true is used.
            async -> if (Build.VERSION.SDK_INT >= 28) {
                Handler::class.java.getDeclaredMethod(
                    "createAsync",
                    Looper::class.java
                ).invoke(null, looper)
                    .let { it as Handler }
            } else {
                // Only a missing hidden constructor falls back to a plain handler
                val constructor = try {
                    Handler::class.java.getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        java.lang.Boolean.TYPE
                    )
                } catch (e: NoSuchMethodException) {
                    return Handler(looper)
                }
                constructor.newInstance(
                    looper,
                    null,
                    true
                )
            }

            else -> Handler(looper)
        }
    }
}
