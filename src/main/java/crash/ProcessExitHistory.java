/*
 * Fetches at most ten historical process exit reasons for package s; pid 0 asks for all processes.
 */
package crash;

import android.app.ActivityManager;

import java.util.List;

public final class ProcessExitHistory
{
	public static List getExitReasons(ActivityManager activityManager, String s)
	{
		return activityManager.getHistoricalProcessExitReasons(s, 0, 10);
	}
}
