/*
 * Gives Room-backed access to the user table. Single-statement writes reuse cached
 * SharedSQLiteStatement objects, and reads map cursor rows into DatabaseUser objects that each
 * embed a DatabaseUserProfile. The observe methods hand a pooled query to a callable, and the
 * InvalidationTracker's LiveData re-runs that callable whenever the user table changes. Each
 * statement-based write follows the same order: assert that no suspending transaction is active,
 * acquire and bind the shared statement, run it inside a transaction that is marked successful
 * only after it returns, end the transaction, then release the statement.
 */
package app.database;

import android.database.Cursor;

import com.zoho.sign.sdk.database.ZSSDKDatabase_Impl;
import com.zoho.sign.sdk.database.typeconverter.FeaturesConverter;
import com.zoho.sign.sdk.database.typeconverter.ProfileConverter;
import com.zoho.sign.sdk.profile.entity.DatabaseFeatures;
import com.zoho.sign.sdk.profile.entity.DatabaseProfile;
import com.zoho.sign.sdk.profile.entity.DatabaseUser;
import com.zoho.sign.sdk.profile.entity.DatabaseUserProfile;

import java.util.TreeMap;

public final class UserDaoImpl implements UserDao {
    /**
     * Every query and transaction targets this database; UserListCallable reads this public field
     * directly to run its query.
     */
    public final ZSSDKDatabase_Impl database;
    /**
     * Writes whole DatabaseUser objects for updateUser.
     */
    public final UserInsertAdapter insertionAdapter;
    /**
     * Each shared statement is compiled by Room on its first acquire and reused while no other
     * caller holds it, so every acquire must be paired with a release.
     */
    public final DeleteUserByZuidStatement deleteByZuidStatement;
    public final UpdateCompanyStatement updateCompanyStatement;
    public final UpdateJobTitleStatement updateJobTitleStatement;
    public final ProfileConverter profileConverter = ProfileConverter.INSTANCE;
    public final UpdateDateFormatStatement updateDateFormatStatement;
    public final UpdateUserProfileStatement updateProfileStatement;

    /**
     * Builds all statement helpers against the same database; Room compiles none of their SQL
     * until a statement is first acquired.
     */
    public UserDaoImpl(final ZSSDKDatabase_Impl database) {
        this.database = database;
        this.insertionAdapter = new UserInsertAdapter(this, database);
        new DeleteAllUsersStatement(database);
        this.deleteByZuidStatement = new DeleteUserByZuidStatement(database);
        new UpdateCompanyAndJobTitleStatement(database);
        new UpdateLastNameStatement(database);
        this.updateCompanyStatement = new UpdateCompanyStatement(database);
        this.updateJobTitleStatement = new UpdateJobTitleStatement(database);
        this.updateDateFormatStatement = new UpdateDateFormatStatement(database);
        this.updateProfileStatement = new UpdateUserProfileStatement(database);
    }

    @Override
    public void deleteUser(final String zuid) {
        // Room throws IllegalStateException here if the caller is inside a suspending transaction,
        // because blocking DAO calls must stay out of one.
        this.database.assertNotSuspendingTransaction();
        androidx.room.SharedSQLiteStatement stmt = this.deleteByZuidStatement;
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = stmt.acquire();
        _stmt.bindString(1, zuid);
        try {
            this.database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                // setTransactionSuccessful is reached only if the delete returned, so an exception
                // leaves the transaction unmarked and endTransaction rolls it back.
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            // Returns the statement to its shared slot even on failure; without this it would stay
            // marked in use, and every later acquire would compile a fresh statement.
            stmt.release(_stmt);
        }
    }

    @Override
    public void updateUserProfile(final String email, final String firstName, final String lastName, final String jobTitle, final String company, final String dateFormat, final String timeZone, final String accountId) {
        this.database.assertNotSuspendingTransaction();
        androidx.room.SharedSQLiteStatement stmt = this.updateProfileStatement;
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = stmt.acquire();
        _stmt.bindString(1, email);
        _stmt.bindString(2, firstName);
        _stmt.bindString(3, lastName);
        _stmt.bindString(4, jobTitle);
        _stmt.bindString(5, company);
        _stmt.bindString(6, dateFormat);
        _stmt.bindString(7, timeZone);
        // accountId fills the WHERE placeholder last; because LIKE treats % as a wildcard, an
        // accountId of "12%" would update rows with ids "123" and "1299" alike.
        _stmt.bindString(8, accountId);
        try {
            this.database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            stmt.release(_stmt);
        }
    }

    @Override
    public DatabaseUser getUser(final String zuid) {
        TreeMap<Integer, androidx.room.RoomSQLiteQuery> treeMap = androidx.room.RoomSQLiteQuery.queryPool;
        // Takes a one-argument query from Room's shared pool; the finally block must return it
        // with release().
        final androidx.room.RoomSQLiteQuery sql = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM user WHERE ZUID = ?", 1);
        sql.bindString(1, zuid);
        this.database.assertNotSuspendingTransaction();
        // With maybeCopy false the live cursor is read directly, and no cancellation signal is
        // passed.
        final Cursor _cursor = androidx.room.util.DBUtil.query(this.database, sql, false, null);
        DatabaseUser _result;
        try {
            // Indexes are looked up by name before any row is read, and getColumnIndexOrThrow
            // throws IllegalArgumentException for a missing column. Renaming a column therefore
            // means changing it here and in UserListCallable. SQLite compares column names without
            // regard to case, so userProfile_jobTitle here is the same column the update
            // statements spell userProfile_JobTitle.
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
            // Stays null when the cursor is empty; only the first row is mapped, even if several
            // rows share a ZUID.
            _result = null;
            if (_cursor.moveToFirst()) {
                // Nullable text columns are tested with isNull first and mapped to null.
                String _tmpEmail = _cursor.isNull(_cursorIndexOfEmail) ? null : _cursor.getString(_cursorIndexOfEmail);
                String _tmpPaymentUrl = _cursor.isNull(_cursorIndexOfPaymentUrl) ? null : _cursor.getString(_cursorIndexOfPaymentUrl);
                String _tmpIamPhotoUrl = _cursor.isNull(_cursorIndexOfIamPhotoUrl) ? null : _cursor.getString(_cursorIndexOfIamPhotoUrl);
                String _tmpLogoUrl = _cursor.isNull(_cursorIndexOfLogoUrl) ? null : _cursor.getString(_cursorIndexOfLogoUrl);
                // Booleans are stored as integers: 0 gives false, and any other value, such as 1
                // or 2, gives true.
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
                // ZUID is read without the isNull test that the columns above get.
                String _tmpZuid = _cursor.getString(_cursorIndexOfZuid);
                String _tmpFirstName;
                if (_cursor.isNull(_cursorIndexOfFirstName)) {
                    _tmpFirstName = null;
                } else {
                    _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
                }
                // profile and features are stored as text and turned into objects by their
                // converters; a NULL column reaches the converter as null.
                DatabaseProfile _tmpProfile = ProfileConverter.stringToProfile(_cursor.isNull(_cursorIndexOfProfile) ? null : _cursor.getString(_cursorIndexOfProfile));
                DatabaseFeatures _tmpFeatures = FeaturesConverter.stringToFeatures(!_cursor.isNull(_cursorIndexOfFeatures) ? _cursor.getString(_cursorIndexOfFeatures) : null);
                // The userProfile_* columns are read straight into the embedded
                // DatabaseUserProfile without isNull tests.
                String _tmpProfileEmail = _cursor.getString(_cursorIndexOfUserProfileEmail);
                String _tmpProfileFirstName = _cursor.getString(_cursorIndexOfUserProfileFirstName);
                String _tmpProfileLastName = _cursor.getString(_cursorIndexOfUserProfileLastName);
                String _tmpProfileJobTitle = _cursor.getString(_cursorIndexOfUserProfileJobTitle);
                String _tmpProfileCompany = _cursor.getString(_cursorIndexOfUserProfileCompany);
                String _tmpProfileDateFormat = _cursor.getString(_cursorIndexOfUserProfileDateFormat);
                String _tmpProfileTimeZone = _cursor.getString(_cursorIndexOfUserProfileTimeZone);
                DatabaseUserProfile _tmpUserProfile = new DatabaseUserProfile(_tmpProfileEmail, _tmpProfileFirstName, _tmpProfileLastName, _tmpProfileJobTitle, _tmpProfileCompany, _tmpProfileDateFormat, _tmpProfileTimeZone);
                // Argument order must match DatabaseUser's constructor, because many of its
                // parameters are adjacent Strings and a swap would still compile.
                _result = new DatabaseUser(_tmpEmail, _tmpPaymentUrl, _tmpIamPhotoUrl, _tmpLogoUrl, _tmpIsOwner, _tmpLicenseType, _tmpBranding, _tmpLastName, _tmpLanguage, _tmpZsoid, _tmpIsAdmin, _tmpAccountId, _tmpUserId, _tmpDocumentsUsed, _tmpPhotoUrl, _tmpNoOfDocuments, _tmpZuid, _tmpFirstName, _tmpProfile, _tmpUserProfile, _tmpFeatures);
            }
        } finally {
            // Closes the cursor first and then returns the query to the pool, on both the success
            // and exception paths.
            _cursor.close();
            sql.release();
        }
        return _result;
    }


    @Override
    public void updateUser(final DatabaseUser user) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(user);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void saveUserFields(final String zuid, final String timeZone, final String dateFormat, final String jobTitle) {
        this.database.beginTransaction();
        try {
            UserDao.DefaultImpls.saveUserFields(this, zuid, timeZone, dateFormat, jobTitle);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void updateCompany(final String company, final String accountId) {
        this.database.assertNotSuspendingTransaction();
        androidx.room.SharedSQLiteStatement stmt = this.updateCompanyStatement;
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = stmt.acquire();
        _stmt.bindString(1, company);
        _stmt.bindString(2, accountId);
        try {
            this.database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            stmt.release(_stmt);
        }
    }

    @Override
    public void updateDateFormat(final String dateFormat, final String accountId) {
        this.database.assertNotSuspendingTransaction();
        androidx.room.SharedSQLiteStatement stmt = this.updateDateFormatStatement;
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = stmt.acquire();
        _stmt.bindString(1, dateFormat);
        _stmt.bindString(2, accountId);
        try {
            this.database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            stmt.release(_stmt);
        }
    }

    @Override
    public void updateJobTitle(final String jobTitle, final String accountId) {
        this.database.assertNotSuspendingTransaction();
        androidx.room.SharedSQLiteStatement stmt = this.updateJobTitleStatement;
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = stmt.acquire();
        _stmt.bindString(1, jobTitle);
        _stmt.bindString(2, accountId);
        try {
            this.database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            stmt.release(_stmt);
        }
    }

    @Override
    public androidx.lifecycle.LiveData observeUser(final String zuid) {
        TreeMap<Integer, androidx.room.RoomSQLiteQuery> treeMap = androidx.room.RoomSQLiteQuery.queryPool;
        // The query is not released here, because the callable keeps it for every re-run.
        final androidx.room.RoomSQLiteQuery sql = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM user WHERE ZUID = ?", 1);
        sql.bindString(1, zuid);
        androidx.room.RoomDatabase roomDatabase = this.database;
        // Only changes to the tables listed here trigger a re-run; writes to any other table do
        // not.
        String[] strArr = {"user"};
        final UserProfileQuery callable = new UserProfileQuery(this, sql);
        return roomDatabase.getInvalidationTracker().createLiveData(strArr, callable);
    }

    @Override
    public androidx.lifecycle.LiveData observeAllUsers() {
        TreeMap<Integer, androidx.room.RoomSQLiteQuery> treeMap = androidx.room.RoomSQLiteQuery.queryPool;
        // Zero bind arguments, since this query has no placeholders.
        final androidx.room.RoomSQLiteQuery sql = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM user", 0);
        androidx.room.RoomDatabase roomDatabase = this.database;
        String[] strArr = {"user"};
        // UserListCallable keeps the query for repeated runs and releases it in its finalize
        // method.
        final UserListCallable callable = new UserListCallable(this, sql);
        return roomDatabase.getInvalidationTracker().createLiveData(strArr, callable);
    }

}
