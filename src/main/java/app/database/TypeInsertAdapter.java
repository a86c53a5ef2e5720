package app.database;

import com.zoho.sign.sdk.database.DatabaseRequestType;

public final class TypeInsertAdapter extends I2.l_2 {
    @Override
    public final String b() {
        return "INSERT INTO `Type` (`typeDescription`,`typeName`,`typeId`) VALUES (?,?,?)";
    }

    /**
     * Position 1 is typeDescription and 2 is typeName, each bound as NULL when absent. Position 3
     * is typeId, bound without a null check.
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
        stmt.l(3, value.getTypeId());
    }

    public TypeInsertAdapter(I2.u_2 database) {
        super(database, 0);
    }
}
