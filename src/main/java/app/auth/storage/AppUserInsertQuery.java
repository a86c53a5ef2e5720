/*
 * Maps one AppInfoRecord onto the 21 placeholders of an INSERT OR REPLACE into APPUSER. b gives
 * the statement text. d walks the record's fields in the same order as the column list, so
 * position n in d must stay the nth column in b. String fields are tested for null and sent down
 * one of two calls. Numeric fields go straight to x, and the two booleans are first turned into 1
 * or 0.
 */
package app.auth.storage;

import I2.u_2;

import app.accounts.AppInfoRecord;

import db.query.f_2;

public final class AppUserInsertQuery extends I2.l_2 {
    @Override
    public final String b() {
        // OR REPLACE means a row that clashes with an existing unique key replaces it instead of
        // making the insert fail. A new column needs both a new ? here and a matching step in d.
        return "INSERT OR REPLACE INTO `APPUSER` (`ZUID`,`EMAIL`,`DISPLAYNAME`,`ONEAUTHLOGGEDIN`,`LOCATION`,`ENHANCED_VERSION`,`INFO_UPDATED_TIME`,`CURR_SCOPES`,`BASE_URL`,`SIGNED_IN`,`STATUS`,`APP_LOCK_STATUS`,`MFA_WITH_BIOMETRIC_CONFIGURED`,`MFA_SETUP_COMPLETED`,`LOCALE`,`GENDER`,`FIRST_NAME`,`LAST_NAME`,`TIME_ZONE`,`PROFILE_UPDATED_TIME`,`LOCATION_META`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void d(f_2 statement, Object obj) {
        // The cast assumes every object handed to d is an AppInfoRecord; anything else throws
        // ClassCastException before any position is bound.
        AppInfoRecord appUserTable = (AppInfoRecord) obj;
        String zuid = appUserTable.zuid;
        // A null string goes to S with only its position, so l only ever receives non-null values;
        // the same pattern repeats for every string column below.
        if (zuid == null) {
            statement.S(1);
        } else {
            statement.l(1, zuid);
        }
        String email = appUserTable.email;
        if (email == null) {
            statement.S(2);
        } else {
            statement.l(2, email);
        }
        String displayName = appUserTable.displayName;
        if (displayName == null) {
            statement.S(3);
        } else {
            statement.l(3, displayName);
        }
        // oneAuthLoggedIn goes to the numeric call x with no null branch, as do enhancedVersion,
        // signedIn and status further down.
        statement.x(4, appUserTable.oneAuthLoggedIn);
        String location = appUserTable.location;
        if (location == null) {
            statement.S(5);
        } else {
            statement.l(5, location);
        }
        statement.x(6, appUserTable.enhancedVersion);
        String infoUpdatedTime = appUserTable.infoUpdatedTime;
        if (infoUpdatedTime == null) {
            statement.S(7);
        } else {
            statement.l(7, infoUpdatedTime);
        }
        String currScopes = appUserTable.currScopes;
        if (currScopes == null) {
            statement.S(8);
        } else {
            statement.l(8, currScopes);
        }
        String baseUrl = appUserTable.baseUrl;
        if (baseUrl == null) {
            statement.S(9);
        } else {
            statement.l(9, baseUrl);
        }
        statement.x(10, appUserTable.signedIn);
        statement.x(11, appUserTable.status);
        String appLockStatus = appUserTable.appLockStatus;
        if (appLockStatus == null) {
            statement.S(12);
        } else {
            statement.l(12, appLockStatus);
        }
        // Booleans are stored as numbers: true becomes 1L and false 0L, so a record with biometric
        // MFA configured binds 1 at position 13.
        statement.x(13, appUserTable.mfaWithBiometricConfigured ? 1L : 0L);
        statement.x(14, appUserTable.mfaSetupCompleted ? 1L : 0L);
        String locale = appUserTable.locale;
        if (locale == null) {
            statement.S(15);
        } else {
            statement.l(15, locale);
        }
        String gender = appUserTable.gender;
        if (gender == null) {
            statement.S(16);
        } else {
            statement.l(16, gender);
        }
        String firstName = appUserTable.firstName;
        if (firstName == null) {
            statement.S(17);
        } else {
            statement.l(17, firstName);
        }
        String lastName = appUserTable.lastName;
        if (lastName == null) {
            statement.S(18);
        } else {
            statement.l(18, lastName);
        }
        String timeZone = appUserTable.timeZone;
        if (timeZone == null) {
            statement.S(19);
        } else {
            statement.l(19, timeZone);
        }
        String profileUpdatedTime = appUserTable.profileUpdatedTime;
        if (profileUpdatedTime == null) {
            statement.S(20);
        } else {
            statement.l(20, profileUpdatedTime);
        }
        // LOCATION_META is bound last, at position 21, which matches the twenty-first ? in b.
        String locationMeta = appUserTable.locationMeta;
        if (locationMeta == null) {
            statement.S(21);
        } else {
            statement.l(21, locationMeta);
        }
    }

    public AppUserInsertQuery(u_2 database) {
        super(database, 0);
    }
}
