// Stand-in for the accounts SDK's dialog answer callback (app.callbacks.DialogCallback).
package app.callbacks

interface DialogCallback {
    fun onResponse(response: String)
}
