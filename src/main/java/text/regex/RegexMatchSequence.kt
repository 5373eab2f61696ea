/*
 * Splits a character sequence into the index ranges between successive matches, the way a split
 * does. nextMatch returns the start and length of the next match at or after an index, or null.
 * Each range runs from the end of the last match to the start of the next one, and the final range
 * takes the rest of the input.
 */
package text.regex

import util.sequence.Sequence

class RegexMatchSequence(
    val input: CharSequence,
    val startIndex: Int,
    val limit: Int,
    val nextMatch: (CharSequence, Int) -> Pair<Int, Int>?) : Sequence<IntRange> {


    override fun iterator(): Iterator<IntRange> {
        return object : Iterator<IntRange> {
            var nextState: Int = -1 // -1 for not computed, 0 for no more data, 1 for next IntRange
            var nextItem: IntRange? = null

            var count = 0

            var index = startIndex.coerceIn(0, input.length)
            var nextIndex = index

            private fun computeNext() {
                if (nextIndex < 0) {
                    nextState = 0
                    nextItem = null
                } else {
                    // With limit > 0, the limit-th range is the rest of the input: for "a,b,c"
                    // split on "," with limit 2, the ranges are 0..0 and 2..4, and with limit 0
                    // they are 0..0, 2..2 and 4..4.
                    if (limit > 0 && ++count >= limit || nextIndex > input.length) {
                        nextItem = index..input.lastIndex
                        nextIndex = -1
                    } else {
                        val match = nextMatch(input, nextIndex)
                        if (match == null) {
                            nextItem = index..input.lastIndex
                            nextIndex = -1
                        } else {
                            val (foundIndex, foundLength) = match
                            nextItem = index until foundIndex
                            index = foundIndex + foundLength
                            // After an empty match, the search moves one position past it so the
                            // same spot is not matched again, while the next range still starts at
                            // the match.
                            nextIndex = index + if (foundLength == 0) 1 else 0
                        }
                    }
                    nextState = 1
                }
            }

            override fun next(): IntRange {
                if (nextState == -1) computeNext()
                if (nextState == 0) throw NoSuchElementException()
                val result = nextItem as IntRange
                nextItem = null
                nextState = -1
                return result
            }

            override fun hasNext(): Boolean {
                if (nextState == -1) computeNext()
                return nextState == 1
            }
        }
    }
}
