package w8

/**
 * Node that a job keeps in its state; disposing it removes it from there.
 */
internal abstract class e1_2<out J : a1_2>(@JvmField val i: J) : w_2(), m0_2, w0_2 {

    override fun b() {
        val support = i as JobSupport
        while (true) {
            val state = support.r()
            if (state !is e1_2<*>) {
                if (state is w0_2 && state.y() != null) i()
                return
            }
            // Another node holds the state, so there is nothing to remove here.
            if (state !== this) return
            // Swaps this sole node out only if the state is unchanged. A lost race loops and
            // re-reads.
            if (JobSupport.f.compareAndSet(support, state, androidx.lifecycle.i_2.m)) return
        }
    }

    override fun x(): Boolean = true

    override fun y(): i1_2? = null
}
