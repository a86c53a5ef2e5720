package app.compose.lambda

import runtime.Composer
import runtime.ScopeValue
import runtime.RecomposeScope
import kotlin.Function
import kotlin.jvm.internal.Lambda

/**
 * Helpers that create, remember and compare composable lambdas.
 */
object ComposeLambdas {
    /**
     * Compared by identity only; it serves as the data key for every group opened by
     * rememberComposableLambda.
     */
    @JvmField
    val cacheKey: Any = Any()

    /**
     * Shifts [obj] into the three-bit slot [shiftCount], ten slots per int, above the lowest bit.
     */
    @JvmStatic
    fun computeShift(obj: Int, shiftCount: Int): Int {
        // Example: obj 1, shiftCount 2 gives 1 shl 7 = 128. shiftCount 12 wraps to the same slot
        // as 2.
        return obj shl (shiftCount % 10 * 3 + 1)
    }

    /**
     * Returns the lambda remembered for [key] inside its own group, creating it on first use
     * and updating it with [lambda] otherwise.
     */
    @JvmStatic
    fun rememberComposableLambda(composer: Composer, key: Int, lambda: Lambda<*>): ComposableLambdaImpl {
        // Every path reaches endMovableGroup below, so the group is always closed before
        // returning.
        composer.startMovableGroup(key.rotateLeft(1), cacheKey)
        val cached = composer.rememberedValue()
        val result: ComposableLambdaImpl
        // Empty means nothing is stored in this slot yet, so a new instance is created and
        // remembered here.
        if (cached === Composer.Empty) {
            result = ComposableLambdaImpl(key, true, lambda)
            composer.updateRememberedValue(result)
        } else {
            result = cached as ComposableLambdaImpl
            result.update(lambda)
        }
        composer.endMovableGroup()
        return result
    }

    /**
     * Returns the lambda remembered for [key], creating it on first use, and updates it with [block].
     */
    @JvmStatic
    fun rememberComposableFunction(key: Int, block: Function<*>, composer: Composer): ComposableLambdaImpl {
        // Opens no group of its own, so this reads the caller's current slot.
        var cached = composer.rememberedValue()
        if (cached === Composer.Empty) {
            cached = ComposableLambdaImpl(key, true, block)
            composer.updateRememberedValue(cached)
        }
        val result = cached as ComposableLambdaImpl
        // Runs on new and cached instances alike, so a new one receives block twice.
        result.update(block)
        return result
    }

    /**
     * A null scope always merges. Two RecomposeScopes merge unless scope is valid, differs from
     * other and has another anchor. Any other mix does not merge.
     */
    @JvmStatic
    fun canMerge(scope: ScopeValue?, other: ScopeValue?): Boolean {
        if (scope == null) {
            return true
        }
        if (scope is RecomposeScope && other is RecomposeScope) {
            if (scope.isValid && scope != other && scope.anchor != other.anchor) return false
            return true
        }
        return false
    }
}
