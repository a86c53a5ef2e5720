/*
 * Offers a bit helper and a yield that suspends the calling coroutine through its dispatcher when
 * one is present, or returns at once when none is.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package contract.network

import coroutine.support.CoroutineContextChecker
import coroutine.support.YieldFlag
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.internal.DispatchedContinuation
import kotlinx.coroutines.internal.safeIsDispatchNeeded
import kotlinx.coroutines.internal.yieldUndispatched

// Returns the five bits of [value] starting at bit [shift].
fun extractBits(value: Int, shift: Int): Int {
  // For value 108 and shift 2, 108 shr 2 is 27 and masking with 0x1f keeps 27.
  return (value shr shift) and 0x1f
}

// Gives up the thread of the current coroutine so that other coroutines on its dispatcher can run.
suspend fun yieldCoroutine(): Unit = suspendCoroutineUninterceptedOrReturn { impl ->
    val context: CoroutineContext = impl.context

    CoroutineContextChecker.checkContext(context)

    val continuation = impl.intercepted()
    @Suppress("UNCHECKED_CAST")
    val dispatchedContinuation = continuation as? DispatchedContinuation<Unit>

    // Without a DispatchedContinuation there is nothing to dispatch to, so Unit is returned and
    // the coroutine keeps running.
    val result: Any = if (dispatchedContinuation == null) {
      Unit
    } else if (dispatchedContinuation.dispatcher.safeIsDispatchNeeded(context)) {

      dispatchedContinuation.dispatchYield(context, Unit)

      COROUTINE_SUSPENDED
    } else {
      val yieldFlag = YieldFlag()
      val yieldContext = context + yieldFlag
      val unit = Unit

      dispatchedContinuation.dispatchYield(yieldContext, unit)

      // When the flag is set, yieldUndispatched decides whether to suspend or return Unit
      // directly.
      if (yieldFlag.isSet) {
        if (dispatchedContinuation.yieldUndispatched()) COROUTINE_SUSPENDED else unit
      } else {
        COROUTINE_SUSPENDED
      }
    }

    // COROUTINE_SUSPENDED means a later resume continues the coroutine; Unit returns without
    // suspending.
    result
}
