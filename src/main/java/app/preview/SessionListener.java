package app.preview;

import android.app.Activity;
import android.os.Parcelable;

import androidx.activity.ComponentActivity;

/**
 * Parcelable listener, so it can be written to a Parcel. It is told when an activity is entered,
 * resumed or paused, or fails with an exception.
 */
public interface SessionListener extends Parcelable
{
	void onEnter(Activity activity);

	void onFailure(Exception error, ComponentActivity activity);

	void onResume(Activity activity);

	void onPause(Activity activity);
}
