/*
 * Computes the last value an int or long arithmetic progression actually reaches, pulling a bound
 * that is off the step grid back onto it. Private helpers supply a non-negative remainder and the
 * difference of two values modulo the step.
 */
package unnamed;

public final class ProgressionUtilKt {
    /**
     * Java's % keeps the sign of value, so adding mod maps a negative remainder into 0..mod-1 for
     * a positive mod; for example, -7 % 3 is -1, which gives 2.
     */
    private static final int modInt(int value, int mod) {
        int remainder = value % mod;
        return remainder >= 0 ? remainder : remainder + mod;
    }

    private static final long modLong(long value, long mod) {
        long remainder = value % mod;
        return remainder >= 0 ? remainder : remainder + mod;
    }

    /**
     * Reducing both operands first keeps the subtraction within (-mod, mod), so it cannot
     * overflow.
     */
    private static final int differenceModInt(int a, int b, int mod) {
        return modInt(modInt(a, mod) - modInt(b, mod), mod);
    }

    private static final long differenceModLong(long a, long b, long mod) {
        return modLong(modLong(a, mod) - modLong(b, mod), mod);
    }

    // Last element reachable from start towards end with the given step.
    public static final int progressionLastInt(int start, int end, int step) {
        boolean canAdjust = true;
        // Only a non-empty progression is adjusted. Step 0 is rejected below, and a positive step
        // needs start < end. A negative step needs start > end, which is checked below; any other
        // bounds come back unchanged.
        if (step <= 0 ? step >= 0 : start >= end) {
            canAdjust = false;
        }
        if (canAdjust) {
            if (step > 0) {
                // Example: start 1, end 9, step 3 gives (0 - 1) mod 3 = 2, so end becomes 7, the
                // last of 1, 4, 7.
                end -= differenceModInt(end, start, step);
            } else if (start > end) {
                // Example: start 10, end 1, step -4 gives (2 - 1) mod 4 = 1, so end becomes 2, the
                // last of 10, 6, 2.
                end += differenceModInt(start, end, -step);
            }
        } else if (step == 0) {
            throw new IllegalArgumentException("Step is zero.");
        }
        return end;
    }

    // Last element reachable from start towards end with the given step.
    public static final long progressionLastLong(long start, long end, long step) {
        // Same rules as the int version, using long arithmetic.
        boolean canAdjust = true;
        if (step <= 0 ? step >= 0 : start >= end) {
            canAdjust = false;
        }
        if (canAdjust) {
            if (step > 0) {
                end -= differenceModLong(end, start, step);
            } else if (start > end) {
                end += differenceModLong(start, end, -step);
            }
        } else if (step == 0) {
            throw new IllegalArgumentException("Step is zero.");
        }
        return end;
    }
}
