package app.preview;

import android.os.Parcelable;

/**
 * Parcelable, so the holder can be passed between components.
 */
public interface ResultHolder extends Parcelable
{
	Object getResult();
}
