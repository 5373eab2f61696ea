/*
 * Keeps a use count in which each unconfined use adds 1 shl 32 and each other use adds 1,
 * alongside a growable ring-buffer queue of j0_2 tasks. q6 runs those tasks one at a time on the
 * calling thread. k6 calls shutdown only when h is set, which n6 does for a non-unconfined use,
 * and the count has dropped to zero or below.
 */
package w8

internal abstract class o0_2 : z_2() {
    // use count; an unconfined use counts as 1 shl 32
    @JvmField
    var g = 0L

    @JvmField
    var h = false

    @JvmField
    var i: y8.a_2<j0_2<*>>? = null

    fun m6(task: j0_2<*>) {
        var queue = i
        if (queue == null) {
            queue = y8.a_2()
            i = queue
        }
        val elements = queue.a
        val tail = queue.c
        elements[tail] = task
        // Indexes wrap by masking with size - 1, which relies on the array length being a power of
        // two; doubling keeps it one.
        queue.c = (elements.size - 1) and (tail + 1)
        val head = queue.b
        if (queue.c == head) {
            // queue is full: double the array and move the elements to its start
            val size = elements.size
            val grown = arrayOfNulls<Any>(size shl 1)
            y5.f_2.t3(elements, grown, 0, head, 0, 10)
            val current = queue.a
            val currentHead = queue.b
            y5.f_2.t3(current, grown, current.size - currentHead, 0, currentHead, 4)
            queue.a = grown
            queue.b = 0
            // After growth the head is 0 and the tail is the old size: a full 4-slot buffer leaves
            // its 4 tasks at 0..3 and the next write goes to slot 4.
            queue.c = size
        }
    }

    fun q6(): Boolean {
        val queue = i ?: return false
        val head = queue.b
        var task: j0_2<*>? = null
        if (head != queue.c) {
            val elements = queue.a
            val element = elements[head]
            elements[head] = null
            queue.b = (head + 1) and (elements.size - 1)
            task = element as j0_2<*>
        }
        if (task != null) {
            task.run()
            return true
        }
        return false
    }

    fun k6(unconfined: Boolean) {
        g -= l6(unconfined)
        if (g > 0L) return

        // Shut down when in shared mode and the use count drops to zero
        if (h) shutdown()
    }

    fun l6(unconfined: Boolean): Long = if (unconfined) 1L shl 32 else 1L

    fun n6(unconfined: Boolean) {
        g += l6(unconfined)
        if (!unconfined) h = true
    }

    /**
     * True once g reaches 1 shl 32, which a single unconfined use reaches on its own.
     */
    fun o6(): Boolean = g >= l6(true)

    open fun p6(): Long {
        if (!q6()) {
            // Long.MAX_VALUE means no task was available; 0 means one task was just run.
            return Long.MAX_VALUE
        }

        return 0L
    }

    open fun shutdown() {}

    private companion object {
        const val j = 0
    }
}
