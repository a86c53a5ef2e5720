/*
 * Provides a Google Play services Task through getTask to whoever holds it.
 */
package app.tasks2;

import com.google.android.gms.tasks.Task;

public interface TaskSource {
    Task getTask();
}
