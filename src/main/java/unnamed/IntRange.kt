/*
 * Closed integer range with step 1, built directly on IntProgression; start and endInclusive
 * mirror first and last.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

/**
 * 整数闭区间，步长固定为1。
 */
internal class IntRange(
    start: Int,
    endInclusive: Int,
) : IntProgression(start, endInclusive, 1), ClosedRange<Int> {
    override val start: Int get() = first
    override val endInclusive: Int get() = last

    /**
     * Any range whose first exceeds last is empty, for example EMPTY (1..0).
     */
    override fun isEmpty(): Boolean = first > last

    /**
     * All empty ranges compare equal whatever their bounds.
     */
    override fun equals(other: Any?): Boolean =
        other is IntRange && (isEmpty() && other.isEmpty() ||
                first == other.first && last == other.last)

    /**
     * Every empty range hashes to -1, which keeps this consistent with equals.
     */
    override fun hashCode(): Int =
        if (isEmpty()) -1 else (31 * first + last)

    override fun toString(): String = "$first..$last"

    companion object {
        /**
         * 表示空范围的范围。
         */
        val EMPTY: IntRange = IntRange(1, 0)
    }
}
