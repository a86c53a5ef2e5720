/*
 * Suspending block that inserts one DatabaseRecentColors record through the recentColorsDao and
 * completes with Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.signing2

import com.zoho.sign.sdk.profile.entity.DatabaseRecentColors
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

class SaveRecentColorsLambda(
    val repository: SignRepository,
    val colors: DatabaseRecentColors,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Ignores value; the copy keeps the same repository and colors but takes the new completion.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return SaveRecentColorsLambda(repository, colors, completion as Continuation<Any?>) as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as SaveRecentColorsLambda).invokeSuspend(Result.success(Unit))
    }

    /**
     * Has no stages: result and label are not read, it never suspends, and a DAO exception
     * propagates to the caller.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        repository.database.recentColorsDao().insertRecentColors(colors)
        return Unit
    }
}
