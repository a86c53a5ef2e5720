/*
 * Holds one feedback attachment's two URIs, display name, size text and thumbnail bitmap. Equality
 * and hashing are written out over all five properties, in the same order, so instances with equal
 * fields compare equal.
 */
package feedback

import android.graphics.Bitmap
import android.net.Uri

class FeedbackAttachment(
    val uri: Uri,
    val name: String,
    var size: String,
    var thumbnail: Bitmap,
    val originalUri: Uri
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FeedbackAttachment) return false
        if (uri != other.uri) return false
        if (name != other.name) return false
        // size and thumbnail are var and take part in equals and hashCode, so changing them after
        // the object is placed in a hash-based collection changes its hash and can make it
        // unfindable there.
        if (size != other.size) return false
        if (thumbnail != other.thumbnail) return false
        if (originalUri != other.originalUri) return false

        return true
    }

    override fun hashCode(): Int {
        var result = uri.hashCode()
        // Each step multiplies the running result by 31 and adds the next field's hash.
        result = 31 * result + name.hashCode()
        result = 31 * result + size.hashCode()
        result = 31 * result + thumbnail.hashCode()
        result = 31 * result + originalUri.hashCode()
        return result
    }

    override fun toString(): String {
        return "IZAFeedbackAttachment(uri=$uri, name=$name, size=$size, thumbnail=$thumbnail, originalUri=$originalUri)"
    }
}
