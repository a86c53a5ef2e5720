package app.fontscale

import java.util.Arrays

/**
 * Actual implementation of [FontScaleConverter] that maps sp <-> dp.
 *
 * <p>Uses piece-wise linear interpolation over the supplied values, extrapolating outside them.
 */
class FontScaleConverterImpl(fromSpValues: FloatArray, toDpValues: FloatArray) : FontScaleConverter {
    val fromSpValues: FloatArray
    val toDpValues: FloatArray

    init {
        // An empty table must be rejected here, or interpolate would read inputs[-1]. The arrays
        // are kept as given, not copied.
        if (fromSpValues.size != toDpValues.size || fromSpValues.size == 0) {
            throw IllegalArgumentException("Array lengths must match and be nonzero")
        }
        this.fromSpValues = fromSpValues
        this.toDpValues = toDpValues
    }

    override fun convertDpToSp(dp: Float): Float {
        // The same table read the other way: dp is the key and sp is the result. Both arrays must
        // be sorted ascending for binarySearch.
        return PiecewiseLinear.interpolate(dp, this.toDpValues, this.fromSpValues)
    }

    override fun convertSpToDp(sp: Float): Float {
        return PiecewiseLinear.interpolate(sp, this.fromSpValues, this.toDpValues)
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true
        }
        if (o !is FontScaleConverterImpl) {
            return false
        }
        return Arrays.equals(
            this.fromSpValues,
            o.fromSpValues
        ) && Arrays.equals(this.toDpValues, o.toDpValues)
    }

    /**
     * Hashes array contents, so it agrees with equals.
     */
    override fun hashCode(): Int {
        return Arrays.hashCode(
            this.fromSpValues
        ) * 31 + Arrays.hashCode(this.toDpValues)
    }

    override fun toString(): String {
        return "FontScaleConverter{fromSpValues=" + Arrays.toString(
            this.fromSpValues
        ) + ", toDpValues=" + Arrays.toString(this.toDpValues) + "}"
    }

    object PiecewiseLinear {
        /**
         * Fast-ish approximate piecewise-linear interpolator.
         *
         *
         * Assumes 0 is both a valid input and output value.
         *
         *
         * Can extrapolate "outside" the given inputs and bases.
         *
         * @param query   this value will be interpolated
         * @param inputs  input keys, parallel to bases
         * @param outputs  output values, parallel to inputs
         * @return an interpolated value
         */
        @JvmStatic
        fun interpolate(query: Float, inputs: FloatArray, outputs: FloatArray): Float {
            val queryMagnitude: Float = Math.abs(query)
            val queryMagnitudeSign = Math.signum(query)
            // The search runs on the magnitude, and the sign is put back at each return, so f(-x)
            // == -f(x).
            var index: Int = Arrays.binarySearch(inputs, queryMagnitude)
            if (index >= 0) {
                return outputs[index] * queryMagnitudeSign
            }
            // For inputs [1, 2, 4] and query 3, binarySearch returns -3, so next is 2 and lower is
            // 1.
            val nextInsertionPoint: Int = -(index + 1)
            val lowerInsertionPoint: Int = nextInsertionPoint - 1
            // if at the end of the given table, extrapolate along the line from (0,0) through the last point
            if (lowerInsertionPoint >= inputs.size - 1) {
                val lastInput: Float = inputs[inputs.size - 1]
                val lastOutput: Float = outputs[inputs.size - 1]
                var result = 0f
                // A last input of 0 returns 0 instead of dividing by zero.
                if (lastInput != 0f) {
                    result = lastOutput / lastInput * query
                }
                return result
            }
            // if at the beginning of the given table, interpolate from (0,0)
            // else interpolate between table-bounded interpolation points
            var x0: Float = 0f
            var x1: Float = 0f
            var y0: Float = 0f
            var y1: Float = 0f
            // Below the first input, x0 and y0 stay 0, so the segment starts at the origin.
            if (lowerInsertionPoint == -1) {
                x1 = inputs[nextInsertionPoint]
                y1 = outputs[nextInsertionPoint]
            } else {
                x0 = inputs[lowerInsertionPoint]
                x1 = inputs[nextInsertionPoint]
                y0 = outputs[lowerInsertionPoint]
                y1 = outputs[nextInsertionPoint]
            }
            // position between x0 and x1, clamped to [0, 1]
            val fraction = Math.max(0f, Math.min(1f, if (x0 == x1) 0f else (queryMagnitude - x0) / (x1 - x0)))
            val interpolatedY: Float = (y1 - y0) * fraction + y0
            return queryMagnitudeSign * interpolatedY
        }
    }
}
