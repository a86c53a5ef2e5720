/*
 * Callbacks for a document view: one for a status-sheet click carrying its View, and one for a
 * loaded document with an isMyTurn flag and a message.
 */
package app.signing.ui;

import android.view.View;

import com.zoho.sign.sdk.network.domainmodel.DomainDocumentDetails;

public interface DocumentActionsListener {
    void onStatusSheetClicked(View view);

    void onDocumentLoaded(DomainDocumentDetails item, boolean isMyTurn, String message);
}
