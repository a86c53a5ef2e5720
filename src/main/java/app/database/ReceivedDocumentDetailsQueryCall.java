/*
 * Runs a select over receiveddocumentdetail and turns every cursor row into a
 * DatabaseReceivedDocumentDetails, reading plain columns directly and parsing seven JSON text
 * columns with Gson. The owning DAO supplies the database. The same pooled query serves every run,
 * so it is released only when this callable is finalized. Column positions are resolved by name
 * once per run, then each row is read in the fixed argument order of the entity constructor. A
 * missing value in any of the five list columns aborts the whole run with an exception instead of
 * yielding a partial list.
 */
package app.database;

import android.database.Cursor;

import com.zoho.sign.sdk.database.typeconverter.ActionListConverterStringToActionListType;
import com.zoho.sign.sdk.database.typeconverter.AttachmentListConverterStringToAttachmentListType;
import com.zoho.sign.sdk.database.typeconverter.DocumentConverterStringToDocumentType;
import com.zoho.sign.sdk.database.typeconverter.DocumentListConverterStringToDocumentListType;
import com.zoho.sign.sdk.database.typeconverter.RequestAllowedCloudProviderListConverterStringToRequestAllowedCloudProviderListType;
import com.zoho.sign.sdk.database.typeconverter.SignIdListConverterStringToSignIdListType;
import com.zoho.sign.sdk.database.typeconverter.SignerSettingConverterStringToSignerSettingType;
import com.zoho.sign.sdk.profile.entity.DatabaseDocument;
import com.zoho.sign.sdk.profile.entity.DatabaseReceivedDocumentDetails;
import com.zoho.sign.sdk.profile.entity.DatabaseSignerSetting;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ReceivedDocumentDetailsQueryCall implements Callable<List<DatabaseReceivedDocumentDetails>> {
    /**
     * Pooled query with no bound arguments; it is read by every call, so it has to outlive each
     * individual run.
     */
    public final androidx.room.RoomSQLiteQuery statement;

    /**
     * Supplies the database the query runs against through its database field.
     */
    public final ReceivedDocumentDaoImpl owner;

    public ReceivedDocumentDetailsQueryCall(ReceivedDocumentDaoImpl receivedDocumentDaoImpl, androidx.room.RoomSQLiteQuery sqlQuery) {
        this.owner = receivedDocumentDaoImpl;
        this.statement = sqlQuery;
    }

    /**
     * Returns the query to Room's pool once this callable is unreachable; it is not released after
     * each call because the LiveData can run call again with the same query.
     */
    public final void finalize() {
        this.statement.release();
    }

    @Override // java.util.concurrent.Callable
    public final List<DatabaseReceivedDocumentDetails> call() {
        // Filled by the explicit isNull branches inside the loop; each one is assigned again on
        // every row, so no value carries over from the previous row.
        String string;
        String string2;
        String string3;
        String string4;
        String string5;
        String string6;
        // Runs the query on the owner's database without copying the cursor and without a
        // cancellation signal; the finally block closes the cursor on every exit, including the
        // exceptions thrown for empty list columns.
        Cursor query = androidx.room.util.DBUtil.query(this.owner.database, this.statement, false, null);
        try {
            // Positions are looked up by name, so the column order of SELECT * does not matter; a
            // column absent from the table fails the whole call before any row is read.
            int columnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "requestId");
            int columnIndex2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "requestTypeId");
            int columnIndex3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "myRequestId");
            int columnIndex4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "actionId");
            int columnIndex5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "ownerId");
            int columnIndex6 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "signId");
            int columnIndex7 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "folderId");
            int columnIndex8 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "requestName");
            int columnIndex9 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "requestTypeName");
            int columnIndex10 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "requesterName");
            int columnIndex11 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "ownerFirstName");
            int columnIndex12 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "ownerLastName");
            int columnIndex13 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "folderName");
            int columnIndex14 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "orgName");
            int columnIndex15 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "requestStatus");
            int columnIndex16 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "myStatus");
            int columnIndex17 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "requesterEmail");
            int columnIndex18 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "ownerEmail");
            int columnIndex19 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "recipientEmail");
            int columnIndex20 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "createdTime");
            int columnIndex21 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "modifiedTime");
            int columnIndex22 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "requestedTime");
            int columnIndex23 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "signSubmittedTime");
            int columnIndex24 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "actionTime");
            int columnIndex25 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "expireBy");
            int columnIndex26 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "validity");
            int columnIndex27 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "actionType");
            int columnIndex28 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "verificationType");
            int columnIndex29 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "isHost");
            int columnIndex30 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "isSelfSign");
            int columnIndex31 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "isInProcess");
            int columnIndex32 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "isExpired");
            int columnIndex33 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "isExpiring");
            int columnIndex34 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "isDeleted");
            int columnIndex35 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "isSequential");
            int columnIndex36 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "isVerifyRecipient");
            int columnIndex37 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "isBlocked");
            int columnIndex38 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "isEmailReminder");
            int columnIndex39 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "isSameUser");
            int columnIndex40 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "isManualSigningAllowed");
            int columnIndex41 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "recipientPhoneNumber");
            int columnIndex42 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "privateNotes");
            int columnIndex43 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "notes");
            int columnIndex44 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "description");
            int columnIndex45 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "declineReason");
            int columnIndex46 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "expirationDays");
            int columnIndex47 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "reminderPeriod");
            int columnIndex48 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "signPercentage");
            int columnIndex49 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "attachmentSize");
            int columnIndex50 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "documents");
            int columnIndex51 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "signerSetting");
            int columnIndex52 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "documentList");
            int columnIndex53 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "signIdList");
            int columnIndex54 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "actions");
            int columnIndex55 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "attachments");
            int columnIndex56 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "allowedCloudProviders");
            // Sized to the row count up front; for an empty table the loop never runs and an empty
            // list is returned, never null.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // Nullable text columns turn SQL NULL into Java null through an explicit isNull
                // check before getString.
                String string7 = query.isNull(columnIndex) ? null : query.getString(columnIndex);
                String string8 = query.isNull(columnIndex2) ? null : query.getString(columnIndex2);
                // myRequestId is the only text column read without an isNull check; the code
                // treats it as always present.
                String string9 = query.getString(columnIndex3);
                String string10 = query.isNull(columnIndex4) ? null : query.getString(columnIndex4);
                String string11 = query.isNull(columnIndex5) ? null : query.getString(columnIndex5);
                String string12 = query.isNull(columnIndex6) ? null : query.getString(columnIndex6);
                String string13 = query.isNull(columnIndex7) ? null : query.getString(columnIndex7);
                String string14 = query.isNull(columnIndex8) ? null : query.getString(columnIndex8);
                String string15 = query.isNull(columnIndex9) ? null : query.getString(columnIndex9);
                String string16 = query.isNull(columnIndex10) ? null : query.getString(columnIndex10);
                String string17 = query.isNull(columnIndex11) ? null : query.getString(columnIndex11);
                String string18 = query.isNull(columnIndex12) ? null : query.getString(columnIndex12);
                // folderName lands in string, which is passed thirteenth to the constructor,
                // between ownerLastName and orgName.
                if (query.isNull(columnIndex13)) {
                    string = null;
                } else {
                    string = query.getString(columnIndex13);
                }
                String string19 = query.isNull(columnIndex14) ? null : query.getString(columnIndex14);
                String string20 = query.isNull(columnIndex15) ? null : query.getString(columnIndex15);
                String string21 = query.isNull(columnIndex16) ? null : query.getString(columnIndex16);
                String string22 = query.isNull(columnIndex17) ? null : query.getString(columnIndex17);
                String string23 = query.isNull(columnIndex18) ? null : query.getString(columnIndex18);
                String string24 = query.isNull(columnIndex19) ? null : query.getString(columnIndex19);
                // createdTime through validity are seven longs read without isNull checks, so
                // these fields are primitives and can never be null.
                long j = query.getLong(columnIndex20);
                long j2 = query.getLong(columnIndex21);
                long j3 = query.getLong(columnIndex22);
                long j4 = query.getLong(columnIndex23);
                long j5 = query.getLong(columnIndex24);
                long j6 = query.getLong(columnIndex25);
                long j7 = query.getLong(columnIndex26);
                // actionType and verificationType are optional text and follow the same
                // NULL-to-null rule as the earlier strings.
                if (query.isNull(columnIndex27)) {
                    string2 = null;
                } else {
                    string2 = query.getString(columnIndex27);
                }
                if (query.isNull(columnIndex28)) {
                    string3 = null;
                } else {
                    string3 = query.getString(columnIndex28);
                }
                // The twelve flags are stored as integers; any nonzero value counts as true, so a
                // stored 1 or 2 gives true and only 0 gives false.
                boolean z = query.getInt(columnIndex29) != 0;
                boolean z2 = query.getInt(columnIndex30) != 0;
                boolean z3 = query.getInt(columnIndex31) != 0;
                boolean z4 = query.getInt(columnIndex32) != 0;
                boolean z5 = query.getInt(columnIndex33) != 0;
                boolean z6 = query.getInt(columnIndex34) != 0;
                boolean z7 = query.getInt(columnIndex35) != 0;
                boolean z8 = query.getInt(columnIndex36) != 0;
                boolean z9 = query.getInt(columnIndex37) != 0;
                boolean z10 = query.getInt(columnIndex38) != 0;
                boolean z11 = query.getInt(columnIndex39) != 0;
                boolean z12 = query.getInt(columnIndex40) != 0;
                // recipientPhoneNumber, privateNotes, notes, description and declineReason are
                // optional text, each null when the column is NULL.
                String string25 = query.isNull(columnIndex41) ? null : query.getString(columnIndex41);
                String string26 = query.isNull(columnIndex42) ? null : query.getString(columnIndex42);
                String string27 = query.isNull(columnIndex43) ? null : query.getString(columnIndex43);
                String string28 = query.isNull(columnIndex44) ? null : query.getString(columnIndex44);
                String string29 = query.isNull(columnIndex45) ? null : query.getString(columnIndex45);
                // expirationDays and reminderPeriod are ints, signPercentage a double and
                // attachmentSize a long, none checked for NULL.
                int i3 = query.getInt(columnIndex46);
                int i4 = query.getInt(columnIndex47);
                double d = query.getDouble(columnIndex48);
                long j8 = query.getLong(columnIndex49);
                if (query.isNull(columnIndex50)) {
                    string4 = null;
                } else {
                    string4 = query.getString(columnIndex50);
                }
                // JSON columns are parsed with the generic types captured by the converters' type tokens
                Type documentType = new DocumentConverterStringToDocumentType().getType();
                // documents is optional: a NULL column, or text that Gson parses to null such as a
                // JSON null, stays null and is passed on as null, unlike the list columns below.
                Object obj = string4 == null ? null : (DatabaseDocument) new com.google.gson.Gson().fromJson(string4, documentType);
                if (query.isNull(columnIndex51)) {
                    string5 = null;
                } else {
                    string5 = query.getString(columnIndex51);
                }
                Type signerSettingType = new SignerSettingConverterStringToSignerSettingType().getType();
                // signerSetting follows the same optional rule as documents, so a
                // DatabaseReceivedDocumentDetails can carry a null signer setting.
                Object obj2 = string5 == null ? null : (DatabaseSignerSetting) new com.google.gson.Gson().fromJson(string5, signerSettingType);
                String string30 = query.isNull(columnIndex52) ? null : query.getString(columnIndex52);
                // Passing a full generic Type instead of List.class is what makes Gson build
                // DatabaseDocument elements rather than generic maps.
                Type documentListType = new DocumentListConverterStringToDocumentListType().getType();
                List<DatabaseDocument> stringToDocumentList = string30 == null ? null : (List<DatabaseDocument>) new com.google.gson.Gson().fromJson(string30, documentListType);
                // documentList is required: a NULL column or a JSON null stops the whole call with
                // IllegalStateException, and every row already built is discarded.
                if (stringToDocumentList == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.List<com.zoho.sign.sdk.profile.entity.DatabaseDocument>', but it was NULL.");
                }
                // signIdList, actions, attachments and allowedCloudProviders below each repeat
                // this required-list rule, so one bad row in any of them fails the entire query.
                String string31 = query.isNull(columnIndex53) ? null : query.getString(columnIndex53);
                Type signIdListType = new SignIdListConverterStringToSignIdListType().getType();
                List stringToSignIdList = string31 == null ? null : (List) new com.google.gson.Gson().fromJson(string31, signIdListType);
                if (stringToSignIdList == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.List<com.zoho.sign.sdk.profile.entity.DatabaseSignId>', but it was NULL.");
                }
                // actions uses an if/else for the NULL check but otherwise matches the other list
                // columns.
                if (query.isNull(columnIndex54)) {
                    string6 = null;
                } else {
                    string6 = query.getString(columnIndex54);
                }
                Type actionListType = new ActionListConverterStringToActionListType().getType();
                List stringToActionList = string6 == null ? null : (List) new com.google.gson.Gson().fromJson(string6, actionListType);
                if (stringToActionList == null) {
                    // Reached only when the actions column is NULL or parses to null; the message
                    // names the expected element type for diagnosis.
                    throw new IllegalStateException("Expected NON-NULL 'java.util.List<com.zoho.sign.sdk.profile.entity.DatabaseAction>', but it was NULL.");
                }
                String string32 = query.isNull(columnIndex55) ? null : query.getString(columnIndex55);
                Type attachmentListType = new AttachmentListConverterStringToAttachmentListType().getType();
                List stringToAttachmentList = string32 == null ? null : (List) new com.google.gson.Gson().fromJson(string32, attachmentListType);
                if (stringToAttachmentList == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.List<com.zoho.sign.sdk.database.DatabaseAttachment>', but it was NULL.");
                }
                String string33 = query.isNull(columnIndex56) ? null : query.getString(columnIndex56);
                // The allowed-cloud-provider list is decoded with its own converter type, so its
                // elements come back as the provider entity type.
                Type cloudProviderListType = new RequestAllowedCloudProviderListConverterStringToRequestAllowedCloudProviderListType()
                        .getType();
                List stringToRequestAllowedCloudProviderList = string33 == null ? null : (List) new com.google.gson.Gson().fromJson(string33, cloudProviderListType);
                if (stringToRequestAllowedCloudProviderList == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.List<com.zoho.sign.sdk.profile.entity.DatabaseRequestAllowedCloudProvider>', but it was NULL.");
                }
                // There are 56 arguments, one per column, in the constructor's order: 19 strings,
                // 7 longs, 2 strings, 12 booleans, 5 strings, 2 ints, a double, a long, the two
                // optional objects and the five lists; moving any column read means matching the
                // order here.
                arrayList.add(new DatabaseReceivedDocumentDetails(string7, string8, string9, string10, string11, string12, string13, string14, string15, string16, string17, string18, string, string19, string20, string21, string22, string23, string24, j, j2, j3, j4, j5, j6, j7, string2, string3, z, z2, z3, z4, z5, z6, z7, z8, z9, z10, z11, z12, string25, string26, string27, string28, string29, i3, i4, d, j8, (DatabaseDocument) obj, (DatabaseSignerSetting) obj2, stringToDocumentList, stringToSignIdList, stringToActionList, stringToAttachmentList, stringToRequestAllowedCloudProviderList));
            }
            // Rows keep cursor order; the query has no ORDER BY, so the order is whatever SQLite
            // returns.
            return arrayList;
        } finally {
            // Frees the cursor whether the loop finishes or throws; the pooled query itself stays
            // held for the next run.
            query.close();
        }
    }
}
