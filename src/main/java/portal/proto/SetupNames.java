package portal.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.io.IOException;

public final class SetupNames extends GeneratedMessageLite<SetupNames, SetupNames.Builder> implements MessageLiteOrBuilder {
    public static final int CONFIGURATION_SETUP_NAME_FIELD_NUMBER = 2;
    public static final int DEFAULT_SETUP_NAME_FIELD_NUMBER = 1;
    private static final SetupNames DEFAULT_INSTANCE;
    private static volatile Parser<SetupNames> PARSER;
    public static final int SUBDOMAIN_FIELD_NUMBER = 3;
    private String defaultSetupName_ = "";
    private String configurationSetupName_ = "";
    private String subdomain_ = "";

    static {
        SetupNames setupNames = new SetupNames();
        DEFAULT_INSTANCE = setupNames;
        GeneratedMessageLite.registerDefaultInstance(SetupNames.class, setupNames);
    }

    public static SetupNames getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static SetupNames parseFrom(InputStream input) throws IOException {
        return (SetupNames) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public final String getDefaultSetupName() {
        return this.defaultSetupName_;
    }

    public static void setDefaultSetupName(SetupNames message, String defaultSetupName) {
        defaultSetupName.getClass();
        message.defaultSetupName_ = defaultSetupName;
    }

    public final String getConfigurationSetupName() {
        return this.configurationSetupName_;
    }

    public static void setConfigurationSetupName(SetupNames message, String configurationSetupName) {
        configurationSetupName.getClass();
        message.configurationSetupName_ = configurationSetupName;
    }

    public static void setSubdomain(SetupNames message, String subdomain) {
        subdomain.getClass();
        message.subdomain_ = subdomain;
    }

    public final String getSubdomain() {
        return this.subdomain_;
    }

    public static SetupNames defaultInstance() {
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
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208", new Object[]{"defaultSetupName_", "configurationSetupName_", "subdomain_"});
            case 3:
                return new SetupNames();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<SetupNames> parser = PARSER;
                if (parser == null) {
                    synchronized (SetupNames.class) {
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

    public static final class Builder extends GeneratedMessageLite.Builder<SetupNames, SetupNames.Builder> {
        public Builder() {
            super(SetupNames.getDefaultInstance());
        }

        public Builder setDefaultSetupName(String value) {
            copyOnWrite();
            SetupNames.setDefaultSetupName(instance, value);
            return this;
        }

        public Builder setConfigurationSetupName(String value) {
            copyOnWrite();
            SetupNames.setConfigurationSetupName(instance, value);
            return this;
        }

        public Builder setSubdomain(String value) {
            copyOnWrite();
            SetupNames.setSubdomain(instance, value);
            return this;
        }
    }
}
