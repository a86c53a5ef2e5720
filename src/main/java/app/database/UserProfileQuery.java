/*
 * Loads at most one user record from a Room query supplied by the caller and builds it into a
 * DatabaseUser, or returns null when the query yields no rows. After it resolves all twenty-seven
 * column positions by name, it reads only the first row. ProfileConverter and FeaturesConverter
 * turn the text in the profile and features columns into objects, and the seven userProfile_
 * columns go into a nested DatabaseUserProfile. The cursor is closed on every path, and the query
 * is released only when this object is finalized.
 */
package app.database;

import android.database.Cursor;

import com.zoho.sign.sdk.database.typeconverter.FeaturesConverter;
import com.zoho.sign.sdk.database.typeconverter.ProfileConverter;
import com.zoho.sign.sdk.profile.entity.DatabaseFeatures;
import com.zoho.sign.sdk.profile.entity.DatabaseProfile;
import com.zoho.sign.sdk.profile.entity.DatabaseUser;
import com.zoho.sign.sdk.profile.entity.DatabaseUserProfile;

import java.util.concurrent.Callable;

public final class UserProfileQuery implements Callable {
    /**
     * Only the database field of this DAO is used, and it is read directly rather than through a
     * getter.
     */
    public final UserDaoImpl dao;
    public final androidx.room.RoomSQLiteQuery query;

    public UserProfileQuery(UserDaoImpl userDaoImpl, androidx.room.RoomSQLiteQuery sqlQuery) {
        this.dao = userDaoImpl;
        this.query = sqlQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Cursor cursor = androidx.room.util.DBUtil.query(dao.database, this.query, false, null);
        // This stays null unless a first row exists, and that is how an empty result becomes a
        // null return.
        DatabaseUser databaseUser = null;
        try {
            // Every lookup throws if its column is absent, so the query must return all
            // twenty-seven names, including the userProfile_ ones for the embedded profile.
            int userEmailIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "userEmail");
            int paymentUrlIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "paymentUrl");
            int iamPhotoUrlIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "iamPhotoUrl");
            int logoUrlIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "logoUrl");
            int isOwnerIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isOwner");
            int licenseTypeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "licenseType");
            int brandingIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "branding");
            int lastNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "lastName");
            int languageIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "language");
            int zsoidIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "zsoid");
            int isAdminIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isAdmin");
            int accountIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "accountId");
            int userIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            int documentsUsedIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "documentsUsed");
            int photoUrlIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "photoUrl");
            int noOfDocumentsIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "noOfDocuments");
            int zuidIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "ZUID");
            int firstNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "firstName");
            int profileIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "profile");
            int featuresIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "features");
            int userProfileEmailIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "userProfile_email");
            int userProfileFirstNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "userProfile_firstName");
            int userProfileLastNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "userProfile_lastName");
            int userProfileJobTitleIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "userProfile_jobTitle");
            int userProfileCompanyIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "userProfile_company");
            int userProfileDateFormatIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "userProfile_dateFormat");
            int userProfileTimeZoneIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "userProfile_timeZone");
            // moveToFirst reads one row only. Any further rows are ignored, and an empty cursor
            // skips building the user.
            if (cursor.moveToFirst()) {
                // Most text columns go through isNull first, so a SQL NULL becomes a Java null
                // instead of being read as text.
                String userEmail = cursor.isNull(userEmailIndex) ? null : cursor.getString(userEmailIndex);
                String paymentUrl = cursor.isNull(paymentUrlIndex) ? null : cursor.getString(paymentUrlIndex);
                String iamPhotoUrl = cursor.isNull(iamPhotoUrlIndex) ? null : cursor.getString(iamPhotoUrlIndex);
                String logoUrl = cursor.isNull(logoUrlIndex) ? null : cursor.getString(logoUrlIndex);
                // isOwner and isAdmin are integer flags, and any non-zero value means true.
                boolean isOwner = cursor.getInt(isOwnerIndex) != 0;
                String licenseType = cursor.isNull(licenseTypeIndex) ? null : cursor.getString(licenseTypeIndex);
                String branding = cursor.isNull(brandingIndex) ? null : cursor.getString(brandingIndex);
                String lastName = cursor.isNull(lastNameIndex) ? null : cursor.getString(lastNameIndex);
                String language = cursor.isNull(languageIndex) ? null : cursor.getString(languageIndex);
                String zsoid = cursor.isNull(zsoidIndex) ? null : cursor.getString(zsoidIndex);
                boolean isAdmin = cursor.getInt(isAdminIndex) != 0;
                String accountId = cursor.isNull(accountIdIndex) ? null : cursor.getString(accountIdIndex);
                String userId = cursor.isNull(userIdIndex) ? null : cursor.getString(userIdIndex);
                int documentsUsed = cursor.getInt(documentsUsedIndex);
                String photoUrl = cursor.isNull(photoUrlIndex) ? null : cursor.getString(photoUrlIndex);
                int noOfDocuments = cursor.getInt(noOfDocumentsIndex);
                // ZUID and the userProfile_ columns are read with getString directly, without the
                // isNull check used on the other text columns.
                String zuid = cursor.getString(zuidIndex);
                String firstName = cursor.isNull(firstNameIndex) ? null : cursor.getString(firstNameIndex);
                // The stored text, or null when the column is NULL, goes to ProfileConverter,
                // which builds the DatabaseProfile. What it returns for null is up to the
                // converter.
                DatabaseProfile profile = ProfileConverter.stringToProfile(
                        cursor.isNull(profileIndex) ? null : cursor.getString(profileIndex));
                // Features follows the same pattern: the raw text, or null, goes to
                // FeaturesConverter.
                DatabaseFeatures features = FeaturesConverter.stringToFeatures(
                        cursor.isNull(featuresIndex) ? null : cursor.getString(featuresIndex));
                // The seven values are passed by position as email, first name, last name, job
                // title, company, date format and time zone. Swapping two arguments here would
                // silently swap their values.
                DatabaseUserProfile userProfile = new DatabaseUserProfile(cursor.getString(userProfileEmailIndex),
                        cursor.getString(userProfileFirstNameIndex), cursor.getString(userProfileLastNameIndex),
                        cursor.getString(userProfileJobTitleIndex), cursor.getString(userProfileCompanyIndex),
                        cursor.getString(userProfileDateFormatIndex), cursor.getString(userProfileTimeZoneIndex));
                // The twenty-one arguments are passed by position in constructor order and end
                // with profile, userProfile and features. Their order here must follow the
                // DatabaseUser constructor exactly.
                databaseUser = new DatabaseUser(userEmail, paymentUrl, iamPhotoUrl, logoUrl, isOwner, licenseType,
                        branding, lastName, language, zsoid, isAdmin, accountId, userId, documentsUsed, photoUrl,
                        noOfDocuments, zuid, firstName, profile, userProfile, features);
            }
        } finally {
            cursor.close();
        }
        // The result is null when the cursor had no rows, and otherwise the user built from the
        // first row.
        return databaseUser;
    }

    @Override
    public final void finalize() {
        // This runs only at garbage collection, so the timing of query.release() is not predictable.
        query.release();
    }
}
