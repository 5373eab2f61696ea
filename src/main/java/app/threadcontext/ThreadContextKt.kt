package app.threadcontext

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

@JvmField
internal val zeroMarker = Symbol("ZERO") // returned when the context holds no thread context elements

/**
 * oldState must be the value updateThreadContext returned for this same context.
 */
internal fun CoroutineContext.restoreThreadContext(oldState: Any?) {
    if (oldState === zeroMarker) return // ThreadContextElement cannot be a part of this context
    // restore the state of every ThreadContextElement from the stored values
    if (oldState is ContextStack) {
        // The update fold left index at the end. Restore must walk the same fold order from the
        // start so each element gets back its own stored value.
        oldState.index = 0 // read the stored values from the first one again
        fold(oldState) { stack, element ->
            if (element is ThreadContextElement<*>) {
                @Suppress("UNCHECKED_CAST")
                (element as ThreadContextElement<Any?>)
                    .restoreThreadContext(stack.context, stack.values[stack.index++])
            }
            stack
        }
    } else { // single update optimization -- don't allocate intermediate stack object
        @Suppress("UNCHECKED_CAST")
        val element = fold<ThreadContextElement<Any?>?>(null) { acc, e ->
            acc ?: (e as? ThreadContextElement<Any?>)
        } as ThreadContextElement<Any?>
        // The single-element case: the first element found is the only one.
        element.restoreThreadContext(this, oldState)
    }
}

/**
 * With a null oldState, first count the elements. The fold yields 0 for none, the element itself
 * for one, or a count for more: one element gives the element, a second turns it into 2, a third
 * into 3.
 */
internal fun CoroutineContext.updateThreadContext(oldState: Any?): Any? {
    // count the thread context elements, or find the only one
    val oldState = oldState ?: fold<Any?>(0) { acc, element ->
        if (element !is ThreadContextElement<*>) acc
        else {
            val count = acc as? Int ?: 1
            if (count == 0) element else count + 1
        }
    }!!
    var state = oldState
    return if (state === 0) {
        zeroMarker // no thread context elements in this context
    } else if (state is Int) {
        // Update all thread context elements
        fold(ContextStack(this, state as Int)) { stack, element ->
            if (element is ThreadContextElement<*>) {
                @Suppress("UNCHECKED_CAST")
                stack.values[stack.index++] =
                    (element as ThreadContextElement<Any?>).updateThreadContext(stack.context)
            }
            stack
        }
    } else { // single update optimization -- don't allocate intermediate stack object
        @Suppress("UNCHECKED_CAST")
        (state as ThreadContextElement<Any?>).updateThreadContext(this)
    }
}
