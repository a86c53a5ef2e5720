package datespinner;

/**
 * Told by GenericDateSpinner whenever its date choice changes (a period picked, a date or range
 * confirmed, or the choice cleared); screens recount their active filters here.
 */
public interface DateChangeListener {
    void onDateChanged();

    /** The spinner's date picker closed without a pick; the choice stays as it was. */
    default void onDismissed() {
    }
}
