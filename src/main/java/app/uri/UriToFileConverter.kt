/*
 * Turns a local URI with no scheme or a file scheme into a File, and returns null for remote URIs
 * or other schemes.
 */
package app.uri

import app.request.AuthenticateContext
import app.util.isRemote
import android.net.Uri
import java.io.File

class UriToFileConverter:UriConverter<Uri, File> {

    override fun convert(uri: Uri, context: AuthenticateContext): File? {
        if (!uri.isRemote && (uri.scheme == null || uri.scheme.equals("file"))){
            if (uri.path.orEmpty().U('/') && uri.pathSegments.firstOrNull() != null){
                return  if (uri.scheme.equals("file")){
                    uri.path?.let { File(it) }
                }else{
                    // With no scheme, the whole URI string is used as the file path.
                    File(uri.toString())
                }
            }
        }
        return null
    }

}
