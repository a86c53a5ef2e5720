package app.dbtasks;

public final class AttachmentDeleteAdapter extends I2.k_2 {
    @Override
    public final String b() {
        return "DELETE FROM `AttachmentEntity` WHERE `rowId` = ?";
    }

    @Override
    public final void d(c3.f_2 statement, Object entity) {
        // Matches on rowId alone, and every other field of the entity is ignored.
        statement.x(1, ((AttachmentEntity) entity).rowId);
    }

    public AttachmentDeleteAdapter(I2.u_2 database) {
        super(database, 0);
    }
}
