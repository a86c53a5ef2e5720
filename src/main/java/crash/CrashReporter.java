/*
 * Handles a throwable as a suspend function by running ReportCoroutine on the IO dispatcher
 * through withContext, so the reporting work runs off the caller's dispatcher.
 */
package crash;

import zennonix.crash.ThrowableHandler;

import kotlinx.coroutines.BuildersKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.Dispatchers;

public final class CrashReporter implements ThrowableHandler
{
	@Override
	public Object handle(Throwable throwable, Continuation<? super Unit> continuation)
	{
		// Reports the throwable on the IO dispatcher
		Object result = BuildersKt.withContext(Dispatchers.getIO(), new ReportCoroutine(throwable, null), continuation);
		// If withContext suspended, its marker must be returned unchanged so the coroutine resumes
		// later. Otherwise the block has finished and Unit is returned in place of its value.
		if(result == IntrinsicsKt.getCOROUTINE_SUSPENDED())
			return result;
		return Unit.INSTANCE;
	}
}
