package app.events;

public final class Event<T> {
    /**
     * Returns a string representation of the object.
     */
    @Override
    public final String toString() {
        // Output is fixed text; type and payload always print as null.
        return "Event{" +
                "type: " + null + ", " +
                "payload: " + null + "}";
    }
}
