package config

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.protobuf.InvalidProtocolBufferException
import java.io.InputStream
import java.io.OutputStream
import portal.proto.CurrentPortal

/**
 * Reads and writes the CurrentPortal proto (the signed-in portal) for its DataStore. An unreadable file is reported as
 * corrupt so DataStore can replace it.
 */
class ClientConfigSerializer : Serializer<CurrentPortal> {
    override val defaultValue: CurrentPortal = CurrentPortal.defaultInstance()

    override suspend fun readFrom(input: InputStream): CurrentPortal = try {
        CurrentPortal.parseFrom(input)
    } catch (e: InvalidProtocolBufferException) {
        throw CorruptionException("Cannot read CurrentPortal.", e)
    }

    override suspend fun writeTo(t: CurrentPortal, output: OutputStream) = t.writeTo(output)
}
