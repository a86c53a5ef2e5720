/*
 * Builds the JSON body for creating a folder by nesting the given name under the folders key.
 */
package com.zoho.sign.sdk.network.datatransferobject.postparam

import com.zoho.sign.sdk.network.gson

internal object AddFolderPostParamProvider {

    fun getPostParams(folderName: String): String {
        val addFolderRequestBody = AddFolderRequestBody(AddFolder(folderName))
        return gson.toJson(addFolderRequestBody)
    }
}
