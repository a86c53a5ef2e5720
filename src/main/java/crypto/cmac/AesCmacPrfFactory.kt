/*
 * Builds a ButtonColors from a registry-provided set and a lazily created shared ActivityListItem.
 * It also turns an AesCmacKey into a Tink PrfMac, accepting only 32-byte keys. A companion helper
 * null-checks a sequence and a function under caller-given names before returning the sequence's
 * iterator.
 */
package crypto.cmac

import com.google.crypto.tink.Key
import com.google.crypto.tink.internal.PrimitiveConstructor
import com.google.crypto.tink.mac.AesCmacKey
import com.google.crypto.tink.mac.AesCmacKeyManager
import com.google.crypto.tink.subtle.PrfMac
import components.AccountSettingsContinuation
import components.ComponentRegistry
import java.security.GeneralSecurityException
import kotlin.jvm.internal.Intrinsics
import w6.f_2

class AesCmacPrfFactory : f_2, PrimitiveConstructor.PrimitiveConstructionFunction<Key, Any> {
    override fun a(registry: ComponentRegistry): ButtonColors {
        val set = registry.setOf(AccountSettingsContinuation.of(AnnotationPoint::class.java))
        // Shared instance, created once under the class lock.
        val holder = ActivityListItem.instance ?: synchronized(ActivityListItem::class.java) {
            // The second null check inside the lock stops a thread that waited on the lock from
            // replacing an instance another thread has just stored.
            ActivityListItem.instance ?: ActivityListItem().also { ActivityListItem.instance = it }
        }
        return ButtonColors(
            setOf = set,
            guardInsideAnnotationPointHolder = holder
        )
    }

    @Throws(GeneralSecurityException::class)
    override fun constructPrimitive(key: Key): Any {
        // A key of any other type fails here with a ClassCastException rather than a
        // GeneralSecurityException.
        val key = key as AesCmacKey
        // Reading this field makes sure AesCmacKeyManager is initialized.
        AesCmacKeyManager.a
        val keySizeBytes = key.parameters.keySizeBytes
        // A 16-byte key, for example, fails this check and throws; only exactly 32 bytes reaches
        // PrfMac.
        if (keySizeBytes != 32) {
            throw GeneralSecurityException("AesCmacKey size wrong, must be 32 bytes")
        }
        return PrfMac(key)
    }

    companion object {
        /** Null-checks both arguments under the given parameter names and returns the sequence's iterator. */
        @JvmStatic
        fun checkedIterator(
            sequence: Sequence<*>?,
            sequenceName: String?,
            function: Function1<*, *>?,
            functionName: String?
        ): Iterator<*> {
            // A null argument fails here, with the caller-supplied name in the message, before the
            // !! below could throw.
            Intrinsics.checkNotNullParameter(sequence, sequenceName)
            Intrinsics.checkNotNullParameter(function, functionName)
            return sequence!!.iterator()
        }
    }
}
