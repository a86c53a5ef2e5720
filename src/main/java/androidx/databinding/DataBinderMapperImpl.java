package androidx.databinding;

/**
 * The app-level mapper DataBindingUtil loads by this name; the data-binding compiler generates it for
 * an app. It hands out the app module's mapper, com.zoho.contracts.DataBinderMapperImpl, which lists
 * the per-package mappers (and the base adapters' mapper) as its dependencies. The mappers are
 * named rather than constructed, so MergedDataBinderMapper loads them on first lookup; each package's
 * mapper is named too, so a package whose mapper is built is reached even while the app module's is not.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.zoho.contracts");
        addMapper("com.zoho.sign.sdk");
        addMapper("com.zoho.resource");
        addMapper("com.zoho.common");
        addMapper("com.zoho.contract");
        addMapper("com.zoho.contracts.networks");
        addMapper("com.zoho.contracts.notification");
        addMapper("com.zoho.contractactivity");
        addMapper("com.zoho.counterparties");
        addMapper("com.zoho.settings");
    }
}
