/*
 * Reads every row of the user table into a list of DatabaseUser objects each time Room's LiveData
 * calls it, mapping columns the same way UserDaoImpl.getUser does for a single row. The dao
 * supplies the database, and UserDaoImpl.observeAllUsers builds the query. This object keeps that
 * query for as long as it lives and runs it again on each call. Each call opens and closes its own
 * cursor, while the pooled query is returned to the pool only when this object is finalized.
 */
package app.database;

import android.database.Cursor;

import com.zoho.sign.sdk.database.typeconverter.FeaturesConverter;
import com.zoho.sign.sdk.database.typeconverter.ProfileConverter;
import com.zoho.sign.sdk.profile.entity.DatabaseFeatures;
import com.zoho.sign.sdk.profile.entity.DatabaseProfile;
import com.zoho.sign.sdk.profile.entity.DatabaseUser;
import com.zoho.sign.sdk.profile.entity.DatabaseUserProfile;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room invokes call() on its query executor whenever the tracked table changes while the LiveData
 * is active.
 */
public final class UserListCallable implements Callable<List<? extends DatabaseUser>> {
    /**
     * Used only to reach its public database field.
     */
    public final UserDaoImpl dao;
    /**
     * Pooled query shared across calls; it must not be released between calls, because each call()
     * executes it again.
     */
    public final androidx.room.RoomSQLiteQuery query;

    public UserListCallable(final UserDaoImpl dao, final androidx.room.RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    /**
     * Returns the pooled query to Room's pool when the garbage collector finalizes this object,
     * which happens at no fixed time after the LiveData is dropped.
     */
    @Override
    public final void finalize() {
        this.query.release();
    }

    @Override
    public final List<? extends DatabaseUser> call() {
        // Runs the stored query on the calling thread, without copying the cursor and with no
        // cancellation signal.
        Cursor _cursor = androidx.room.util.DBUtil.query(this.dao.database, this.query, false, null);
        ArrayList<DatabaseUser> arrayList;
        try {
            // Indexes are resolved by column name on each call, so a missing column throws
            // IllegalArgumentException before any row is read.
            int _cursorIndexOfEmail = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "userEmail");
            int _cursorIndexOfPaymentUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "paymentUrl");
            int _cursorIndexOfIamPhotoUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "iamPhotoUrl");
            int _cursorIndexOfLogoUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "logoUrl");
            int _cursorIndexOfIsOwner = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isOwner");
            int _cursorIndexOfLicenseType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "licenseType");
            int _cursorIndexOfBranding = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "branding");
            int _cursorIndexOfLastName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
            int _cursorIndexOfLanguage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "language");
            int _cursorIndexOfZsoid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "zsoid");
            int _cursorIndexOfIsAdmin = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isAdmin");
            int _cursorIndexOfAccountId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
            int _cursorIndexOfUserId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            int _cursorIndexOfDocumentsUsed = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "documentsUsed");
            int _cursorIndexOfPhotoUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "photoUrl");
            int _cursorIndexOfNoOfDocuments = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "noOfDocuments");
            int _cursorIndexOfZuid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "ZUID");
            int _cursorIndexOfFirstName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
            int _cursorIndexOfProfile = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "profile");
            int _cursorIndexOfFeatures = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "features");
            int _cursorIndexOfUserProfileEmail = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "userProfile_email");
            int _cursorIndexOfUserProfileFirstName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "userProfile_firstName");
            int _cursorIndexOfUserProfileLastName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "userProfile_lastName");
            int _cursorIndexOfUserProfileJobTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "userProfile_jobTitle");
            int _cursorIndexOfUserProfileCompany = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "userProfile_company");
            int _cursorIndexOfUserProfileDateFormat = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "userProfile_dateFormat");
            int _cursorIndexOfUserProfileTimeZone = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "userProfile_timeZone");
            // Capacity is preset to the row count, so a table of 3 users needs no resizing; an
            // empty table yields an empty list, never null.
            arrayList = new ArrayList<>(_cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits each row exactly once,
            // in cursor order.
            while (_cursor.moveToNext()) {
                // Nullable text columns are tested with isNull and mapped to null.
                String _tmpEmail = _cursor.isNull(_cursorIndexOfEmail) ? null : _cursor.getString(_cursorIndexOfEmail);
                String _tmpPaymentUrl = _cursor.isNull(_cursorIndexOfPaymentUrl) ? null : _cursor.getString(_cursorIndexOfPaymentUrl);
                String _tmpIamPhotoUrl = _cursor.isNull(_cursorIndexOfIamPhotoUrl) ? null : _cursor.getString(_cursorIndexOfIamPhotoUrl);
                String _tmpLogoUrl = _cursor.isNull(_cursorIndexOfLogoUrl) ? null : _cursor.getString(_cursorIndexOfLogoUrl);
                // Integer flags become booleans: 0 gives false and any nonzero value gives true.
                boolean _tmpIsOwner = _cursor.getInt(_cursorIndexOfIsOwner) != 0;
                String _tmpLicenseType = _cursor.isNull(_cursorIndexOfLicenseType) ? null : _cursor.getString(_cursorIndexOfLicenseType);
                String _tmpBranding = _cursor.isNull(_cursorIndexOfBranding) ? null : _cursor.getString(_cursorIndexOfBranding);
                String _tmpLastName = _cursor.isNull(_cursorIndexOfLastName) ? null : _cursor.getString(_cursorIndexOfLastName);
                String _tmpLanguage = _cursor.isNull(_cursorIndexOfLanguage) ? null : _cursor.getString(_cursorIndexOfLanguage);
                String _tmpZsoid = _cursor.isNull(_cursorIndexOfZsoid) ? null : _cursor.getString(_cursorIndexOfZsoid);
                boolean _tmpIsAdmin = _cursor.getInt(_cursorIndexOfIsAdmin) != 0;
                String _tmpAccountId = _cursor.isNull(_cursorIndexOfAccountId) ? null : _cursor.getString(_cursorIndexOfAccountId);
                String _tmpUserId = _cursor.isNull(_cursorIndexOfUserId) ? null : _cursor.getString(_cursorIndexOfUserId);
                int _tmpDocumentsUsed = _cursor.getInt(_cursorIndexOfDocumentsUsed);
                String _tmpPhotoUrl;
                if (_cursor.isNull(_cursorIndexOfPhotoUrl)) {
                    _tmpPhotoUrl = null;
                } else {
                    _tmpPhotoUrl = _cursor.getString(_cursorIndexOfPhotoUrl);
                }
                int _tmpNoOfDocuments = _cursor.getInt(_cursorIndexOfNoOfDocuments);
                // ZUID is read without an isNull test, unlike the nullable columns above.
                String _tmpZuid = _cursor.getString(_cursorIndexOfZuid);
                String _tmpFirstName;
                if (_cursor.isNull(_cursorIndexOfFirstName)) {
                    _tmpFirstName = null;
                } else {
                    _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
                }
                // The profile text is turned into a DatabaseProfile by its converter; a NULL
                // column is passed on as null.
                DatabaseProfile _tmpProfile = ProfileConverter.stringToProfile(_cursor.isNull(_cursorIndexOfProfile) ? null : _cursor.getString(_cursorIndexOfProfile));
                String _tmpFeaturesValue = _cursor.isNull(_cursorIndexOfFeatures) ? null : _cursor.getString(_cursorIndexOfFeatures);
                // The features text goes through its own converter in the same way, with null
                // passed through.
                DatabaseFeatures _tmpFeatures = FeaturesConverter.stringToFeatures(_tmpFeaturesValue);
                // The userProfile_* columns are read without isNull tests and grouped into the
                // embedded DatabaseUserProfile.
                String _tmpProfileEmail = _cursor.getString(_cursorIndexOfUserProfileEmail);
                String _tmpProfileFirstName = _cursor.getString(_cursorIndexOfUserProfileFirstName);
                String _tmpProfileLastName = _cursor.getString(_cursorIndexOfUserProfileLastName);
                String _tmpProfileJobTitle = _cursor.getString(_cursorIndexOfUserProfileJobTitle);
                String _tmpProfileCompany = _cursor.getString(_cursorIndexOfUserProfileCompany);
                String _tmpProfileDateFormat = _cursor.getString(_cursorIndexOfUserProfileDateFormat);
                String _tmpProfileTimeZone = _cursor.getString(_cursorIndexOfUserProfileTimeZone);
                DatabaseUserProfile _tmpUserProfile = new DatabaseUserProfile(_tmpProfileEmail, _tmpProfileFirstName, _tmpProfileLastName, _tmpProfileJobTitle, _tmpProfileCompany, _tmpProfileDateFormat, _tmpProfileTimeZone);
                // Constructor argument order matches getUser's, so a change to DatabaseUser's
                // constructor must be made in both places.
                arrayList.add(new DatabaseUser(_tmpEmail, _tmpPaymentUrl, _tmpIamPhotoUrl, _tmpLogoUrl, _tmpIsOwner, _tmpLicenseType, _tmpBranding, _tmpLastName, _tmpLanguage, _tmpZsoid, _tmpIsAdmin, _tmpAccountId, _tmpUserId, _tmpDocumentsUsed, _tmpPhotoUrl, _tmpNoOfDocuments, _tmpZuid, _tmpFirstName, _tmpProfile, _tmpUserProfile, _tmpFeatures));
            }
        } finally {
            // Closes the cursor even if mapping throws; the query itself stays open for the next
            // call.
            _cursor.close();
        }
        return arrayList;
    }
}
