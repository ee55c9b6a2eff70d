/*
 * Immutable pair of ints with value equality, component accessors and copy helpers. Two instances
 * are equal exactly when both fields match, and hashCode agrees with that.
 */
package app.feature.core.common.bridge;

import com.mv.bl.StringDecoder;

public final class IntPair {

    private final int first;
    private final int second;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }

    public final int getSecond() {
        return this.second;
    }

    public final int getFirst() {
        return this.first;
    }

    public final int component1() {
        return this.first;
    }

    public final int component2() {
        return this.second;
    }

    public final IntPair copy(int first, int second) {
        return new IntPair(first, second);
    }

    /**
     * Copies the pair, keeping the existing value for each field whose bit is set in type: bit 0x1
     * keeps first and bit 0x2 keeps second. For (3,4) with arguments 7, 8 and type 1 the result is
     * (3,8), and type 3 gives (3,4). localIntPair must be non-null.
     */
    public static IntPair copyDefault(IntPair localIntPair, int first, int second, int type, Object object) {
        return localIntPair.copy(((type & 0x1) != 0) ? localIntPair.first : first, ((type & 0x2) != 0) ? localIntPair.second : second);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof IntPair)) {
            return false;
        }
        IntPair other = (IntPair) object;
        if (this.first != other.first) {
            return false;
        }
        return this.second == other.second;
    }

    @Override
    public int hashCode() {
        // Combines the fields as first * 31 + second, so (2,5) hashes to 67, and equal pairs
        // always hash alike.
        return Integer.hashCode(this.first) * 0x1f + Integer.hashCode(this.second);
    }

    @Override
    public String toString() {
        // Builds the text as a decoded prefix, first, a decoded separator, second and a closing
        // parenthesis.
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decodeString(new byte[]{}, 120));
        builder.append(this.first);
        builder.append(StringDecoder.decodeString(new byte[]{}, 94));
        builder.append(this.second);
        builder.append(')');
        return builder.toString();
    }
}
