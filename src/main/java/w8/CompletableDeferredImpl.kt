/*
 * Implements a completable deferred value on top of JobSupport. M2 completes it with a value, and
 * v2 completes it with an exception wrapped in u_2. L0 awaits the result and suspends until
 * completion while the state is still a w0_2.
 */
package w8

import a.h_2
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import v.j_2

internal class CompletableDeferredImpl<T>(parent: a1_2?) : JobSupport(true), q_2<T> {
    init {
        u(parent)
    }

    override suspend fun L0(): T {
        while (true) {
            val state = r()
            if (state !is w0_2) {
                // A u_2 state holds the failure, and it is rethrown to the awaiter.
                if (state is u_2) throw state.a
                return androidx.lifecycle.i_2.L0(state) as T
            }
            if (G(state) >= 0) break
        }
        // not completed yet: suspend until the job completes
        return suspendCoroutineUninterceptedOrReturn { uCont ->
            val cont = JobSupport.a_2(j_2.q(uCont), this)
            h_2.t(cont, M4(false, true, z0_2(this, cont)))
            cont.s()
        }
    }

    override fun M2(value: T): Boolean = w(value)

    override fun v2(exception: Throwable): Boolean =
        w(u_2(exception))

}
