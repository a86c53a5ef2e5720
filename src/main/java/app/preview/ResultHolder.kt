package app.preview

import android.os.Parcelable

/**
 * Parcelable, so the holder can be passed between components. Supplies the headers (or the
 * "Cookie" header) the preview's requests are authorised with.
 */
interface ResultHolder : Parcelable {
    suspend fun fetchAuthHeaders(): HashMap<String, String>
}
