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

/**
 * Runs SQL against the user table. Write methods bind parameters before the try and return the
 * statement through c() in the outer finally.
 */
public final class UserDaoImpl implements UserDao {
    public final ZSSDKDatabase_Impl database;
    public final UserInsertAdapter insertionAdapter;
    public final DeleteUserByZuidStatement deleteByZuidStatement;
    public final UpdateCompanyStatement updateCompanyStatement;
    public final UpdateJobTitleStatement updateJobTitleStatement;
    public final ProfileConverter profileConverter = new ProfileConverter();
    public final UpdateDateFormatStatement updateDateFormatStatement;
    public final UpdateUserProfileStatement updateProfileStatement;

    /**
     * Each stored statement is built once here and reused by every later call.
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
        this.database.b();
        I2.E_2 stmt = this.deleteByZuidStatement;
        final c3.f_2 _stmt = stmt.a();
        _stmt.l(1, zuid);
        // The outer finally hands the statement back through c() even when the inner block throws.
        try {
            this.database.c();
            try {
                _stmt.n();
                // r() runs only after n() returns normally, while m() in the inner finally runs on
                // both paths.
                this.database.r();
            } finally {
                this.database.m();
            }
        } finally {
            stmt.c(_stmt);
        }
    }

    @Override
    public void updateUserProfile(final String email, final String firstName, final String lastName, final String jobTitle, final String company, final String dateFormat, final String timeZone, final String accountId) {
        this.database.b();
        I2.E_2 stmt = this.updateProfileStatement;
        final c3.f_2 _stmt = stmt.a();
        // Indexes follow the placeholders: seven profile values first, then accountId at 8 for the
        // WHERE clause.
        _stmt.l(1, email);
        _stmt.l(2, firstName);
        _stmt.l(3, lastName);
        _stmt.l(4, jobTitle);
        _stmt.l(5, company);
        _stmt.l(6, dateFormat);
        _stmt.l(7, timeZone);
        _stmt.l(8, accountId);
        try {
            this.database.c();
            try {
                _stmt.n();
                this.database.r();
            } finally {
                this.database.m();
            }
        } finally {
            stmt.c(_stmt);
        }
    }

    @Override
    public DatabaseUser getUser(final String zuid) {
        TreeMap<Integer, I2.y_2> treeMap = I2.y_2.m;
        // The 1 matches the single ? placeholder, as 0 does for the unfiltered query in
        // observeAllUsers.
        final I2.y_2 sql = I2.y_2.a_2.a(1, "SELECT * FROM user WHERE ZUID = ?");
        sql.l(1, zuid);
        this.database.b();
        final Cursor _cursor = Z2.b_2.b(this.database, sql);
        DatabaseUser _result;
        try {
            int _cursorIndexOfEmail = Z2.a_2.a(_cursor, "userEmail");
            int _cursorIndexOfPaymentUrl = Z2.a_2.a(_cursor, "paymentUrl");
            int _cursorIndexOfIamPhotoUrl = Z2.a_2.a(_cursor, "iamPhotoUrl");
            int _cursorIndexOfLogoUrl = Z2.a_2.a(_cursor, "logoUrl");
            int _cursorIndexOfIsOwner = Z2.a_2.a(_cursor, "isOwner");
            int _cursorIndexOfLicenseType = Z2.a_2.a(_cursor, "licenseType");
            int _cursorIndexOfBranding = Z2.a_2.a(_cursor, "branding");
            int _cursorIndexOfLastName = Z2.a_2.a(_cursor, "lastName");
            int _cursorIndexOfLanguage = Z2.a_2.a(_cursor, "language");
            int _cursorIndexOfZsoid = Z2.a_2.a(_cursor, "zsoid");
            int _cursorIndexOfIsAdmin = Z2.a_2.a(_cursor, "isAdmin");
            int _cursorIndexOfAccountId = Z2.a_2.a(_cursor, "accountId");
            int _cursorIndexOfUserId = Z2.a_2.a(_cursor, "userId");
            int _cursorIndexOfDocumentsUsed = Z2.a_2.a(_cursor, "documentsUsed");
            int _cursorIndexOfPhotoUrl = Z2.a_2.a(_cursor, "photoUrl");
            int _cursorIndexOfNoOfDocuments = Z2.a_2.a(_cursor, "noOfDocuments");
            int _cursorIndexOfZuid = Z2.a_2.a(_cursor, "ZUID");
            int _cursorIndexOfFirstName = Z2.a_2.a(_cursor, "firstName");
            int _cursorIndexOfProfile = Z2.a_2.a(_cursor, "profile");
            int _cursorIndexOfFeatures = Z2.a_2.a(_cursor, "features");
            int _cursorIndexOfUserProfileEmail = Z2.a_2.a(_cursor, "userProfile_email");
            int _cursorIndexOfUserProfileFirstName = Z2.a_2.a(_cursor, "userProfile_firstName");
            int _cursorIndexOfUserProfileLastName = Z2.a_2.a(_cursor, "userProfile_lastName");
            int _cursorIndexOfUserProfileJobTitle = Z2.a_2.a(_cursor, "userProfile_jobTitle");
            int _cursorIndexOfUserProfileCompany = Z2.a_2.a(_cursor, "userProfile_company");
            int _cursorIndexOfUserProfileDateFormat = Z2.a_2.a(_cursor, "userProfile_dateFormat");
            int _cursorIndexOfUserProfileTimeZone = Z2.a_2.a(_cursor, "userProfile_timeZone");
            _result = null;
            // Only the first row is mapped, so any further matches are ignored.
            if (_cursor.moveToFirst()) {
                String _tmpEmail = _cursor.isNull(_cursorIndexOfEmail) ? null : _cursor.getString(_cursorIndexOfEmail);
                String _tmpPaymentUrl = _cursor.isNull(_cursorIndexOfPaymentUrl) ? null : _cursor.getString(_cursorIndexOfPaymentUrl);
                String _tmpIamPhotoUrl = _cursor.isNull(_cursorIndexOfIamPhotoUrl) ? null : _cursor.getString(_cursorIndexOfIamPhotoUrl);
                String _tmpLogoUrl = _cursor.isNull(_cursorIndexOfLogoUrl) ? null : _cursor.getString(_cursorIndexOfLogoUrl);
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
                String _tmpZuid = _cursor.getString(_cursorIndexOfZuid);
                String _tmpFirstName;
                if (_cursor.isNull(_cursorIndexOfFirstName)) {
                    _tmpFirstName = null;
                } else {
                    _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
                }
                DatabaseProfile _tmpProfile = ProfileConverter.toDatabaseProfile(_cursor.isNull(_cursorIndexOfProfile) ? null : _cursor.getString(_cursorIndexOfProfile));
                // As with the list mapping, NULL text reaches the converter as Java null.
                DatabaseFeatures _tmpFeatures = FeaturesConverter.toDatabaseFeatures(!_cursor.isNull(_cursorIndexOfFeatures) ? _cursor.getString(_cursorIndexOfFeatures) : null);
                String _tmpProfileEmail = _cursor.getString(_cursorIndexOfUserProfileEmail);
                String _tmpProfileFirstName = _cursor.getString(_cursorIndexOfUserProfileFirstName);
                String _tmpProfileLastName = _cursor.getString(_cursorIndexOfUserProfileLastName);
                String _tmpProfileJobTitle = _cursor.getString(_cursorIndexOfUserProfileJobTitle);
                String _tmpProfileCompany = _cursor.getString(_cursorIndexOfUserProfileCompany);
                String _tmpProfileDateFormat = _cursor.getString(_cursorIndexOfUserProfileDateFormat);
                String _tmpProfileTimeZone = _cursor.getString(_cursorIndexOfUserProfileTimeZone);
                DatabaseUserProfile _tmpUserProfile = new DatabaseUserProfile(_tmpProfileEmail, _tmpProfileFirstName, _tmpProfileLastName, _tmpProfileJobTitle, _tmpProfileCompany, _tmpProfileDateFormat, _tmpProfileTimeZone);
                _result = new DatabaseUser(_tmpEmail, _tmpPaymentUrl, _tmpIamPhotoUrl, _tmpLogoUrl, _tmpIsOwner, _tmpLicenseType, _tmpBranding, _tmpLastName, _tmpLanguage, _tmpZsoid, _tmpIsAdmin, _tmpAccountId, _tmpUserId, _tmpDocumentsUsed, _tmpPhotoUrl, _tmpNoOfDocuments, _tmpZuid, _tmpFirstName, _tmpProfile, _tmpUserProfile, _tmpFeatures);
            }
        } finally {
            // Cursor close and q() both run in finally, so a throw during mapping still reaches
            // them. This query is used only once.
            _cursor.close();
            sql.q();
        }
        return _result;
    }


    @Override
    public void updateUser(final DatabaseUser user) {
        this.database.b();
        this.database.c();
        try {
            this.insertionAdapter.e(user);
            this.database.r();
        } finally {
            this.database.m();
        }
    }

    @Override
    public void saveUserFields(final String zuid, final String timeZone, final String dateFormat, final String jobTitle) {
        this.database.c();
        try {
            UserDao.super.saveUserFields(zuid, timeZone, dateFormat, jobTitle);
            this.database.r();
        } finally {
            this.database.m();
        }
    }

    @Override
    public void updateCompany(final String company, final String accountId) {
        this.database.b();
        I2.E_2 stmt = this.updateCompanyStatement;
        final c3.f_2 _stmt = stmt.a();
        _stmt.l(1, company);
        _stmt.l(2, accountId);
        try {
            this.database.c();
            try {
                _stmt.n();
                this.database.r();
            } finally {
                this.database.m();
            }
        } finally {
            stmt.c(_stmt);
        }
    }

    @Override
    public void updateDateFormat(final String dateFormat, final String accountId) {
        this.database.b();
        I2.E_2 stmt = this.updateDateFormatStatement;
        final c3.f_2 _stmt = stmt.a();
        _stmt.l(1, dateFormat);
        _stmt.l(2, accountId);
        try {
            this.database.c();
            try {
                _stmt.n();
                this.database.r();
            } finally {
                this.database.m();
            }
        } finally {
            stmt.c(_stmt);
        }
    }

    @Override
    public void updateJobTitle(final String jobTitle, final String accountId) {
        this.database.b();
        I2.E_2 stmt = this.updateJobTitleStatement;
        final c3.f_2 _stmt = stmt.a();
        _stmt.l(1, jobTitle);
        _stmt.l(2, accountId);
        try {
            this.database.c();
            try {
                _stmt.n();
                this.database.r();
            } finally {
                this.database.m();
            }
        } finally {
            stmt.c(_stmt);
        }
    }

    @Override
    public I2.C_2 observeUser(final String zuid) {
        TreeMap<Integer, I2.y_2> treeMap = I2.y_2.m;
        final I2.y_2 sql = I2.y_2.a_2.a(1, "SELECT * FROM user WHERE ZUID = ?");
        sql.l(1, zuid);
        I2.u_2 roomDatabase = this.database;
        String[] strArr = {"user"};
        final UserCallable callable = new UserCallable(this, sql);
        return roomDatabase.e.b(strArr, callable);
    }

    @Override
    public I2.C_2 observeAllUsers() {
        TreeMap<Integer, I2.y_2> treeMap = I2.y_2.m;
        final I2.y_2 sql = I2.y_2.a_2.a(0, "SELECT * FROM user");
        I2.u_2 roomDatabase = this.database;
        String[] strArr = {"user"};
        final UserListCallable callable = new UserListCallable(this, sql);
        return roomDatabase.e.b(strArr, callable);
    }

}
