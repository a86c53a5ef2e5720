/*
 * Converts an RSA-SSA-PSS private key object into Tink's protobuf key serialization. serializeKey
 * first checks secret key access. It then fills a proto RsaSsaPssPrivateKey builder, starting with
 * the nested public key message and then six components, each turned into a ByteString. Finally it
 * wraps the built message with the private key type URL, the asymmetric-private material type, an
 * output prefix derived from the parameters' variant, and the key's ID requirement.
 */
package com.google.crypto.tink.signature.internal;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.SecretKeyAccess;
import com.google.crypto.tink.internal.KeySerializer;
import com.google.crypto.tink.internal.ParametersSerializer;
import com.google.crypto.tink.internal.ProtoKeySerialization;
import com.google.crypto.tink.internal.ProtoParametersSerialization;
import com.google.crypto.tink.proto.KeyData;
import com.google.crypto.tink.proto.RsaSsaPssPublicKey;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.signature.RsaSsaPssParameters;
import com.google.crypto.tink.signature.RsaSsaPssPrivateKey;

import java.security.GeneralSecurityException;

public final class v_2
    implements KeySerializer.KeySerializationFunction {

    /**
     * Joins the three strings in order, so b("a", "b", "c") holds "abc". A null first argument
     * makes the constructor throw NullPointerException, while a null second or third is appended
     * as "null".
     */
    public static StringBuilder b(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }

    @Override
    public ProtoKeySerialization serializeKey(Key genericKey, SecretKeyAccess secretKeyAccess)
            throws GeneralSecurityException {
        // A key of any other class fails here with ClassCastException, before the access check
        // runs.
        RsaSsaPssPrivateKey key = (RsaSsaPssPrivateKey) genericKey;
        ParametersSerializer<RsaSsaPssParameters, ProtoParametersSerialization> parametersSerializer =
                RsaSsaPssProtoSerialization.a;
        // This must come before any private component is read, because a missing access token
        // makes Tink throw GeneralSecurityException at this point.
        SecretKeyAccess.requireAccess(secretKeyAccess);
        GeneratedMessageLite.Builder builder = com.google.crypto.tink.proto.RsaSsaPssPrivateKey.newBuilder();
        builder.l();
        com.google.crypto.tink.proto.RsaSsaPssPrivateKey.G((com.google.crypto.tink.proto.RsaSsaPssPrivateKey) builder.b);
        // The public part goes in as its own nested proto message rather than as loose fields.
        RsaSsaPssPublicKey publicKeyProto = RsaSsaPssProtoSerialization.d(key.a);
        builder.l();
        com.google.crypto.tink.proto.RsaSsaPssPrivateKey.L((com.google.crypto.tink.proto.RsaSsaPssPrivateKey) builder.b, publicKeyProto);
        // Each of the six components below follows the same pattern: convert to ByteString, make
        // the same builder call as before the first field, then call its setter.
        ByteString q1 = RsaSsaPssProtoSerialization.b(key.b.a);
        builder.l();
        com.google.crypto.tink.proto.RsaSsaPssPrivateKey.M((com.google.crypto.tink.proto.RsaSsaPssPrivateKey) builder.b, q1);
        ByteString q2 = RsaSsaPssProtoSerialization.b(key.c.a);
        builder.l();
        com.google.crypto.tink.proto.RsaSsaPssPrivateKey.O((com.google.crypto.tink.proto.RsaSsaPssPrivateKey) builder.b, q2);
        ByteString dP = RsaSsaPssProtoSerialization.b(key.d.a);
        builder.l();
        com.google.crypto.tink.proto.RsaSsaPssPrivateKey.H((com.google.crypto.tink.proto.RsaSsaPssPrivateKey) builder.b, dP);
        ByteString dQ = RsaSsaPssProtoSerialization.b(key.e.a);
        builder.l();
        com.google.crypto.tink.proto.RsaSsaPssPrivateKey.I((com.google.crypto.tink.proto.RsaSsaPssPrivateKey) builder.b, dQ);
        ByteString p = RsaSsaPssProtoSerialization.b(key.f.a);
        builder.l();
        com.google.crypto.tink.proto.RsaSsaPssPrivateKey.J((com.google.crypto.tink.proto.RsaSsaPssPrivateKey) builder.b, p);
        ByteString crt = RsaSsaPssProtoSerialization.b(key.g.a);
        builder.l();
        com.google.crypto.tink.proto.RsaSsaPssPrivateKey.K((com.google.crypto.tink.proto.RsaSsaPssPrivateKey) builder.b, crt);
        RsaSsaPssParameters.Variant variant = key.a.a.c;
        // The variant becomes the output prefix type. getIdRequirementOrNull is null for keys
        // without an ID requirement, and Tink's create rejects a mismatch between the two.
        return ProtoKeySerialization.create(
                "type.googleapis.com/google.crypto.tink.RsaSsaPssPrivateKey",
                ((com.google.crypto.tink.proto.RsaSsaPssPrivateKey) builder.i()).a(),
                KeyData.KeyMaterialType.ASYMMETRIC_PRIVATE,
                RsaSsaPssProtoSerialization.g.c(variant),
                key.getIdRequirementOrNull());
    }

}
