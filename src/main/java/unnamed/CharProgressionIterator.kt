/*
 * Yields chars from start toward end by step, inclusive of end, using an Int cursor and a hasMore
 * flag set once in init.
 */
package unnamed

import kotlin.collections.CharIterator

class CharProgressionIterator(
        start: Char,
        private val end: Char,
        private val step: Int
) : CharIterator() {

    private var hasMore: Boolean

    private var next: Int = start.code

    init {
        hasMore = if (step > 0)
            start compareTo end <= 0
        else
            start compareTo end >= 0
        if (!hasMore) next = end.code
    }

    override fun hasNext(): Boolean = hasMore

    override fun nextChar(): Char {
        var value = next
        // Reaching end stops iteration, so 'a' to 'c' with step 1 yields a, b, c. An empty range
        // parks next on end, so the first call throws.
        if (value == end.code) {
            if (!hasMore) throw NoSuchElementException()
            hasMore = false
        } else {
            next += step
        }
        return value.toChar()
    }
}
