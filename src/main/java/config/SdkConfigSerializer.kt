package config

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.protobuf.InvalidProtocolBufferException
import java.io.InputStream
import java.io.OutputStream
import portal.proto.SetupNames

/**
 * Reads and writes the SetupNames proto (the chosen sign-in environment and subdomain) for its DataStore. An unreadable file is reported as
 * corrupt so DataStore can replace it.
 */
class SdkConfigSerializer : Serializer<SetupNames> {
    override val defaultValue: SetupNames = SetupNames.defaultInstance()

    override suspend fun readFrom(input: InputStream): SetupNames = try {
        SetupNames.parseFrom(input)
    } catch (e: InvalidProtocolBufferException) {
        throw CorruptionException("Cannot read SetupNames.", e)
    }

    override suspend fun writeTo(t: SetupNames, output: OutputStream) = t.writeTo(output)
}
