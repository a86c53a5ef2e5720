/*
 * Adapts a Kotlin lambda to a Play services OnSuccessListener, passing each result straight to it.
 */
package app.creator.observers

import com.google.android.gms.tasks.OnSuccessListener

internal class SuccessCallbackAdapter<T>(private val callback: (T) -> Unit) : OnSuccessListener<T> {
    override fun onSuccess(result: T) {
        callback(result)
    }
}
