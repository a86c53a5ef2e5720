package app.database;

import com.zoho.sign.sdk.database.DatabaseRequestType;

public final class TypeUpdateAdapter extends I2.k_2 {
    @Override
    public final String b() {
        return "UPDATE `Type` SET `typeDescription` = ?,`typeName` = ?,`typeId` = ? WHERE `typeId` = ?";
    }

    /**
     * Positions 1 and 2 bind NULL for absent description or name, so an update can clear them.
     */
    @Override
    public final void d(c3.f_2 stmt, Object obj) {
        DatabaseRequestType value = (DatabaseRequestType) obj;
        if (value.getTypeDescription() == null) {
            stmt.S(1);
        } else {
            stmt.l(1, value.getTypeDescription());
        }
        if (value.getTypeName() == null) {
            stmt.S(2);
        } else {
            stmt.l(2, value.getTypeName());
        }
        // typeId fills both the SET value (3) and the WHERE key (4), so a matched row keeps its
        // typeId.
        stmt.l(3, value.getTypeId());
        stmt.l(4, value.getTypeId());
    }

    public TypeUpdateAdapter(I2.u_2 database) {
        super(database, 0);
    }
}
