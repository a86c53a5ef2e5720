package app.lambdas

/**
 * Shared [LensPair] built from [SelectSecond] and [IdentityFunction].
 */
object LensHolder {

    /**
     * Both functions hold no state, so one shared pair serves every caller.
     */
    @JvmField
    val lensPair: LensPair<Any, Any> = LensPair(
        SelectSecond.instance,
        IdentityFunction.instance
    )
}
