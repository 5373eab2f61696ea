/*
 * Lazily yields seedFunction's value and then each result of nextFunction applied to the previous
 * value, ending at the first null. Each iterator() call starts over from seedFunction.
 */
package util.sequence

class TransformingSequence<T : Any>(val seedFunction: () -> T?, val nextFunction: (T) -> T?) : Sequence<T> {

    override fun iterator(): Iterator<T> {
        return object : Iterator<T> {

            var nextState: Int = -2 // -2 for not computed, -1 for ongoing, 0 for finished, 1 for found
            var nextValue: T? = null

            private fun computeNext() {

                // In state -1, nextValue holds the value that next() last returned, which is
                // non-null, so !! does not throw.
                val next = if (nextState == -2) seedFunction() else nextFunction(nextValue!!)

                nextValue = next
                nextState = if (next == null) 0 else 1

            }

            override fun hasNext(): Boolean {
                if (nextState < 0)
                    computeNext()
                return nextState == 1
            }

            override fun next(): T {
                if (nextState < 0)
                    computeNext()
                if (nextState == 0)
                    throw NoSuchElementException()
                val result = nextValue as T
                nextState = -1

                return result
            }

        }
    }
}
