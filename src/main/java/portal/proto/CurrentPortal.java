package portal.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.io.IOException;

public final class CurrentPortal extends GeneratedMessageLite<CurrentPortal, CurrentPortal.Builder> implements MessageLiteOrBuilder {
    public static final int CURRENT_PORTAL_ID_FIELD_NUMBER = 1;
    private static final CurrentPortal DEFAULT_INSTANCE;
    private static volatile Parser<CurrentPortal> PARSER;
    private String currentPortalId_ = "";

    static {
        CurrentPortal currentPortal = new CurrentPortal();
        DEFAULT_INSTANCE = currentPortal;
        GeneratedMessageLite.registerDefaultInstance(CurrentPortal.class, currentPortal);
    }

    public static CurrentPortal parseFrom(InputStream input) throws IOException {
        return (CurrentPortal) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CurrentPortal defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208", new Object[]{"currentPortalId_"});
            case 3:
                return new CurrentPortal();
            case 4:
                return new Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<CurrentPortal> parser = PARSER;
                if (parser == null) {
                    synchronized (CurrentPortal.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<CurrentPortal, CurrentPortal.Builder> {
        public Builder(CurrentPortal defaultInstance) {
            super(defaultInstance);
        }
    }
}
