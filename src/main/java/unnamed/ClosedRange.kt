package unnamed

/**
 * A range of values of type `T`.
 *
 * This range includes its [start] and [endInclusive] values.
 */
public interface ClosedRange<T> where T : Comparable<T> {
    /**
     * The minimum value in the range.
     */
    val start: T

    /**
     * The maximum value in the range (inclusive).
     */
    abstract val endInclusive: T

    /**
     * Checks whether the specified [value] belongs to the range.
     */
    fun contains(value: T): Boolean {
        return value >= start && value <= endInclusive
    }

    /**
     * Checks whether the range is empty.
     *
     * The range is empty if its start value is greater than the end value.
     */
    fun isEmpty(): Boolean {
        return start > endInclusive
    }
}
