/*
 * Turns an android.resource URI that names a resource by type and name into one that carries its
 * numeric id, looked up in the authority package's resources; any other URI gives null.
 */
package app.uri

import app.request.AuthenticateContext
import android.net.Uri

class AndroidResourceUriResolver:UriConverter<Uri, Uri> {

    override fun convert(uri: Uri, context: AuthenticateContext): Uri?{
        return if (uri.scheme == "android.resource" && !uri.authority.isNullOrBlank() && uri.pathSegments.size == 2) {
            val authority = uri.authority.orEmpty()
            val resources = context.context.packageManager.getResourcesForApplication(authority)
            // Path segment 0 is the resource type and segment 1 its name.
            val identifier = resources.getIdentifier(uri.pathSegments[1], uri.pathSegments[0], authority)
            if (identifier == 0) error("Invalid android.resource URI: $uri")
            Uri.parse("android.resource://$authority/$identifier")
        }else null
    }
}
