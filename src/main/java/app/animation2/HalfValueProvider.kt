/*
 * Gives half the host's baseValue, read on each call; 300 gives 150.
 */
package app.animation2

class HalfValueProvider(val host: ContractFragment): () -> Float {
    override fun invoke(): Float {
        val parentWidth = this.host.baseValue.getFloat()
        return 0.5f * parentWidth
    }
}
