/*
 * Converts a stored upload-document model into the network domain model by passing the results of
 * sixteen getters to one constructor, and turns null input into null output.
 */
package app.database;

import com.zoho.sign.sdk.database.DatabaseUploadDocumentModel;
import com.zoho.sign.sdk.network.domainmodel.DomainUploadDocumentModel;

public final class UploadDocumentMapper {
    public static final DomainUploadDocumentModel toDomain(final DatabaseUploadDocumentModel model) {
        // Argument order must match DomainUploadDocumentModel's constructor, because swapping two
        // getters of the same type still compiles but puts the data in the wrong fields.
        return model == null ? null : new DomainUploadDocumentModel(model.getLocalId(), model.getDocumentId(), model.getDocumentName(), model.getThumbnail(), model.getDocumentSize(), model.getProgress(), model.getStatus(), model.getFileType(), model.getUriString(), model.getDocumentOrder(), model.getPassword(), model.getTotalPages(), model.getReplacingDocumentId(), model.isReplacingDocument(), model.getDeleteAndReplace(), model.getErrorMessage());
    }
}
