/*
 * Callback receiving an ActivityEvent together with the Activity it concerns.
 */
package app.callbacks;

import android.app.Activity;

public interface ActivityCallback {
    void accept(ActivityEvent event, Activity activity);
}
