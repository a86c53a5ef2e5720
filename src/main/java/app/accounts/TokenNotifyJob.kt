package app.accounts

internal class TokenNotifyJob(
    private val callback: RequestCallback?,
    private val token: IamToken
) {
    /**
     * Does nothing when no callback was given.
     */
    fun run() {
        callback?.onToken(token)
    }
}
