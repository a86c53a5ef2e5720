/*
 * Turns AES-CMAC parameters into a Tink ProtoParametersSerialization that wraps a KeyTemplate for
 * the AES-CMAC key type. Values from the parameters fill an AesCmacParams message, which goes
 * inside an AesCmacKeyFormat. That format and a converted parameter value are then given to the
 * template builder. The class also holds crashTypeName, a static helper that plays no part in the
 * serialization.
 */
package zennonix.crash;

import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.internal.ParametersSerializer;
import com.google.crypto.tink.internal.ProtoParametersSerialization;
import com.google.crypto.tink.mac.AesCmacParameters;
import com.google.crypto.tink.mac.internal.AesCmacProtoSerialization;
import com.google.crypto.tink.proto.AesCmacKeyFormat;
import com.google.crypto.tink.proto.AesCmacParams;
import com.google.crypto.tink.proto.KeyTemplate;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;

import java.security.GeneralSecurityException;

public final class AesCmacKeyTemplateSerializer implements ParametersSerializer.ParametersSerializationFunction {
    // Maps a crash type code (1, 2, 3) to its report name
    public static String crashTypeName(int i) {
        // Codes 1, 2 and 3 yield "fatal", "nonfatal" and "anr"; any other code reaches throw null,
        // which raises a NullPointerException instead of returning a name.
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    throw null;
                }
                return "anr";
            }
            return "nonfatal";
        }
        return "fatal";
    }

    @Override
    public ProtoParametersSerialization a(Parameters parameters) throws GeneralSecurityException {
        // Only AesCmacParameters are accepted; any other Parameters subtype fails this cast with a
        // ClassCastException.
        AesCmacParameters aesCmacParameters = (AesCmacParameters) parameters;
        ParametersSerializer<AesCmacParameters, ProtoParametersSerialization> toProto = AesCmacProtoSerialization.a;
        KeyTemplate.Builder forNumber = KeyTemplate.O();
        forNumber.r("type.googleapis.com/google.crypto.tink.AesCmacKey");
        GeneratedMessageLite.Builder formatBuilder = AesCmacKeyFormat.K();
        GeneratedMessageLite.Builder paramsBuilder = AesCmacParams.J();
        int tagSize = aesCmacParameters.b;
        paramsBuilder.l();
        AesCmacParams.G((AesCmacParams) paramsBuilder.b, tagSize);
        // The params message is built before the format builder takes it, so messages are finished
        // from the innermost outward.
        AesCmacParams params = (AesCmacParams) paramsBuilder.i();
        formatBuilder.l();
        AesCmacKeyFormat.H((AesCmacKeyFormat) formatBuilder.b, params);
        formatBuilder.l();
        AesCmacKeyFormat.G((AesCmacKeyFormat) formatBuilder.b, aesCmacParameters.a);
        forNumber.s(((AesCmacKeyFormat) formatBuilder.i()).a());
        forNumber.p(AesCmacProtoSerialization.a(aesCmacParameters.c));
        return ProtoParametersSerialization.a((KeyTemplate) forNumber.i());
    }
}
