/*
 * Binds a DeviceInfo into the update statement from b, which rewrites all 32 columns of the
 * ZennonixDeviceInfo row whose rowId matches. Indexes 1 to 32 follow the SET list in order, with
 * the same null, boolean and numeric handling as DeviceInfoInsertAdapter. Index 33 feeds the WHERE
 * clause. The constructor only passes the database to the superclass.
 */
package app.analytics.tracker;

public final class DeviceInfoUpdateAdapter extends I2.k_2 {
    @Override
    public final void d(c3.f_2 sqliteStatement, Object entity) {
        DeviceInfo deviceInfo = (DeviceInfo) entity;
        // A null string field goes to S with only its index, and a non-null one goes to l with its
        // value. For example, a null uuid sends 1 to S.
        String uuid = deviceInfo.uuid;
        if (uuid == null) {
            sqliteStatement.S(1);
        } else {
            sqliteStatement.l(1, uuid);
        }
        String model = deviceInfo.model;
        if (model == null) {
            sqliteStatement.S(2);
        } else {
            sqliteStatement.l(2, model);
        }
        String deviceType = deviceInfo.deviceType;
        if (deviceType == null) {
            sqliteStatement.S(3);
        } else {
            sqliteStatement.l(3, deviceType);
        }
        String appVersionName = deviceInfo.appVersionName;
        if (appVersionName == null) {
            sqliteStatement.S(4);
        } else {
            sqliteStatement.l(4, appVersionName);
        }
        String appVersionCode = deviceInfo.appVersionCode;
        if (appVersionCode == null) {
            sqliteStatement.S(5);
        } else {
            sqliteStatement.l(5, appVersionCode);
        }
        String serviceProvider = deviceInfo.serviceProvider;
        if (serviceProvider == null) {
            sqliteStatement.S(6);
        } else {
            sqliteStatement.l(6, serviceProvider);
        }
        String timeZone = deviceInfo.timeZone;
        if (timeZone == null) {
            sqliteStatement.S(7);
        } else {
            sqliteStatement.l(7, timeZone);
        }
        String ram = deviceInfo.ram;
        if (ram == null) {
            sqliteStatement.S(8);
        } else {
            sqliteStatement.l(8, ram);
        }
        String rom = deviceInfo.rom;
        if (rom == null) {
            sqliteStatement.S(9);
        } else {
            sqliteStatement.l(9, rom);
        }
        String osVersion = deviceInfo.osVersion;
        if (osVersion == null) {
            sqliteStatement.S(10);
        } else {
            sqliteStatement.l(10, osVersion);
        }
        String screenWidth = deviceInfo.screenWidth;
        if (screenWidth == null) {
            sqliteStatement.S(11);
        } else {
            sqliteStatement.l(11, screenWidth);
        }
        String screenHeight = deviceInfo.screenHeight;
        if (screenHeight == null) {
            sqliteStatement.S(12);
        } else {
            sqliteStatement.l(12, screenHeight);
        }
        String zennonixAppVersionId = deviceInfo.zennonixAppVersionId;
        if (zennonixAppVersionId == null) {
            sqliteStatement.S(13);
        } else {
            sqliteStatement.l(13, zennonixAppVersionId);
        }
        String zennonixAppReleaseVersionId = deviceInfo.zennonixAppReleaseVersionId;
        if (zennonixAppReleaseVersionId == null) {
            sqliteStatement.S(14);
        } else {
            sqliteStatement.l(14, zennonixAppReleaseVersionId);
        }
        String zennonixPlatformId = deviceInfo.zennonixPlatformId;
        if (zennonixPlatformId == null) {
            sqliteStatement.S(15);
        } else {
            sqliteStatement.l(15, zennonixPlatformId);
        }
        String zennonixFrameworkId = deviceInfo.zennonixFrameworkId;
        if (zennonixFrameworkId == null) {
            sqliteStatement.S(16);
        } else {
            sqliteStatement.l(16, zennonixFrameworkId);
        }
        String zennonixAaid = deviceInfo.zennonixAaid;
        if (zennonixAaid == null) {
            sqliteStatement.S(17);
        } else {
            sqliteStatement.l(17, zennonixAaid);
        }
        String zennonixApid = deviceInfo.zennonixApid;
        if (zennonixApid == null) {
            sqliteStatement.S(18);
        } else {
            sqliteStatement.l(18, zennonixApid);
        }
        String zennonixMapId = deviceInfo.zennonixMapId;
        if (zennonixMapId == null) {
            sqliteStatement.S(19);
        } else {
            sqliteStatement.l(19, zennonixMapId);
        }
        String zennonixRsaKey = deviceInfo.zennonixRsaKey;
        if (zennonixRsaKey == null) {
            sqliteStatement.S(20);
        } else {
            sqliteStatement.l(20, zennonixRsaKey);
        }
        // isDirty, isAnonDirty and isValid become 1L or 0L. For example, isValid true binds 1L at
        // index 23.
        sqliteStatement.x(21, deviceInfo.isDirty ? 1L : 0L);
        sqliteStatement.x(22, deviceInfo.isAnonDirty ? 1L : 0L);
        sqliteStatement.x(23, deviceInfo.isValid ? 1L : 0L);
        // The numeric fields at 24 to 26 and at 29 to 30 have no null branch and are bound as
        // stored.
        sqliteStatement.x(24, deviceInfo.deviceTypeId);
        sqliteStatement.x(25, deviceInfo.timeZoneId);
        sqliteStatement.x(26, deviceInfo.modelId);
        String deviceId = deviceInfo.deviceId;
        if (deviceId == null) {
            sqliteStatement.S(27);
        } else {
            sqliteStatement.l(27, deviceId);
        }
        String anonymousId = deviceInfo.anonymousId;
        if (anonymousId == null) {
            sqliteStatement.S(28);
        } else {
            sqliteStatement.l(28, anonymousId);
        }
        sqliteStatement.x(29, deviceInfo.osVersionId);
        sqliteStatement.x(30, deviceInfo.flagTime);
        String os = deviceInfo.os;
        if (os == null) {
            sqliteStatement.S(31);
        } else {
            sqliteStatement.l(31, os);
        }
        // rowId is bound once for the SET list and once for the WHERE clause
        long rowId = deviceInfo.rowId;
        // Binding rowId to both the SET list and the WHERE clause leaves the key unchanged. With
        // rowId 12, indexes 32 and 33 both get 12, so the row with rowId 12 is rewritten in place.
        // There is no nullif here, so a rowId of 0 is bound as 0 and matches only a row whose
        // rowId is 0.
        sqliteStatement.x(32, rowId);
        sqliteStatement.x(33, rowId);
    }

    /**
     * b uses UPDATE OR ABORT, so a constraint conflict fails the statement rather than being
     * resolved by replacing or ignoring. Its 33 placeholders must match the 33 indexes d binds.
     */
    @Override
    public final String b() {
        return "UPDATE OR ABORT `ZennonixDeviceInfo` SET `uuid` = ?,`model` = ?,`deviceType` = ?,`appVersionName` = ?,`appVersionCode` = ?,`serviceProvider` = ?,`timeZone` = ?,`ram` = ?,`rom` = ?,`osVersion` = ?,`screenWidth` = ?,`screenHeight` = ?,`zennonixAppVersionId` = ?,`zennonixAppReleaseVersionId` = ?,`zennonixPlatformId` = ?,`zennonixFrameworkId` = ?,`zennonixAaid` = ?,`zennonixApid` = ?,`zennonixMapId` = ?,`zennonixRsaKey` = ?,`isDirty` = ?,`isAnonDirty` = ?,`isValid` = ?,`deviceTypeId` = ?,`timeZoneId` = ?,`modelId` = ?,`deviceId` = ?,`anonymousId` = ?,`osVersionId` = ?,`flagTime` = ?,`os` = ?,`rowId` = ? WHERE `rowId` = ?";
    }

    /**
     * The constructor passes the database and 0 to the superclass and keeps no fields of its own.
     */
    public DeviceInfoUpdateAdapter(I2.u_2 database) {
        super(database, 0);
    }
}
