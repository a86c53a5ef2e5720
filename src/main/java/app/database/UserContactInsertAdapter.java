package app.database;

import com.zoho.sign.sdk.database.DatabaseUserContact;

public final class UserContactInsertAdapter extends I2.l_2 {
    public UserContactInsertAdapter(I2.u_2 roomDatabase) {
        super(roomDatabase, 0);
    }

    @Override
    public final String b() {
        // OR REPLACE makes a row that conflicts on a unique key overwrite the existing row instead
        // of failing.
        return "INSERT OR REPLACE INTO `UserContact` (`email`,`name`,`phoneNumber`,`isSelected`) VALUES (?,?,?,?)";
    }

    @Override
    public final void d(c3.f_2 statement, Object entity) {
        DatabaseUserContact contact = (DatabaseUserContact) entity;
        // email is always written. name and phoneNumber take a separate path when null.
        statement.l(1, contact.getEmail());
        if (contact.getName() == null) {
            statement.S(2);
        } else {
            statement.l(2, contact.getName());
        }
        if (contact.getPhoneNumber() == null) {
            statement.S(3);
        } else {
            statement.l(3, contact.getPhoneNumber());
        }
        // isSelected is written as 1 or 0.
        statement.x(4, contact.isSelected() ? 1L : 0L);
    }
}
