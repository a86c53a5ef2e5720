/*
 * Applies each emitted field list to the editor activity, but drops a list that arrives while the
 * editor's network state is loading; this handler keeps no copy, so a dropped list is not applied
 * later.
 */
package app.editor.listeners

import com.zoho.sign.sdk.editor.ZSSDKEditorActivity
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.domainmodel.DomainField

class FieldsListHandler(private val activity: ZSSDKEditorActivity) : (MutableList<DomainField>) -> Unit {
    override fun invoke(fieldList: MutableList<DomainField>) {
        if (activity.editorViewModel.networkState.value != NetworkState.LOADING)
            ZSSDKEditorActivity.applyFieldList(activity, fieldsList = fieldList)
    }
}
