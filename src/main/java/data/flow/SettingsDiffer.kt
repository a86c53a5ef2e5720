/*
 * Provides one SheetContentRenderer, EQUALITY, for S3.h_2 values. Its equal and hash must be
 * changed together so that values judged equal also hash alike. hash folds the fields in a fixed
 * order with the multiply-by-31 pattern, so reordering the lines changes every hash.
 */
package data.flow

import java.util.Arrays

// Compares and hashes [S3.h_2] values field by field; any other value uses equals() and hashCode().
object SettingsDiffer {

    @JvmField
    val EQUALITY: SheetContentRenderer = object : SheetContentRenderer {

        override fun equal(left: Any?, right: Any?): Boolean {
            // The identity check returns true for the same instance and for two nulls.
            if (left === right) {
                return true
            }
            // Fields g, q, r, s, z and h are compared by reference. The others are compared with
            // equals.
            return if (left is S3.h_2 && right is S3.h_2) {
                left.a == right.a &&
                        left.b == right.b &&
                        left.e == right.e &&
                        left.f == right.f &&
                        left.g === right.g &&
                        left.i == right.i &&
                        left.k == right.k &&
                        left.m == right.m &&
                        left.n == right.n &&
                        left.o == right.o &&
                        left.p == right.p &&
                        left.q === right.q &&
                        left.r === right.r &&
                        left.s === right.s &&
                        left.y == right.y &&
                        left.z === right.z &&
                        left.h === right.h &&
                        left.A_3 == right.A_3
            } else {
                // When only one side is an S3.h_2, or when neither is, the comparison falls back
                // to the null-safe equals.
                left == right
            }
        }

        override fun hash(value: Any?): Int {
            return if (value !is S3.h_2) {
                // Null hashes to 0.
                value?.hashCode() ?: 0
            } else {
                // Worked example: if a hashes to 1 and b hashes to 2, the value is 33 after b and
                // 1023 after the empty slot below. Int overflow wraps silently.
                var result = value.a.hashCode()
                result = 31 * result + value.b.hashCode()
                // Slot of a field that is always null
                result = 31 * result
                result = 31 * result + (value.e?.hashCode() ?: 0)
                result = 31 * result + (value.f?.hashCode() ?: 0)
                result = 31 * result + value.g.hashCode()
                // Slot of a field that is always null
                result = 31 * result
                result = 31 * result + value.i.hashCode()
                // The array inside k is hashed by its contents, not by its identity.
                result = 31 * result + Arrays.hashCode(value.k.a)
                result = 31 * result + value.m.hashCode()
                result = 31 * result + value.n.hashCode()
                result = 31 * result + value.o.hashCode()
                result = 31 * result + value.p.hashCode()
                result = 31 * result + value.q.hashCode()
                result = 31 * result + value.r.hashCode()
                result = 31 * result + value.s.hashCode()
                result = 31 * result + value.y.hashCode()
                result = 31 * result + value.z.hashCode()
                result = 31 * result + value.h.hashCode()
                // A_3 is hashed through its field a, while equal compares A_3 as a whole.
                result = 31 * result + value.A_3.a.hashCode()
                result
            }
        }
    }

}
