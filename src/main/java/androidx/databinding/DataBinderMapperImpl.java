package androidx.databinding;

/**
 * The app-level mapper DataBindingUtil loads by this name; the data-binding compiler generates it for
 * an app. It hands out the app module's mapper, com.zoho.contracts.DataBinderMapperImpl, which lists
 * the per-package mappers (and the base adapters' mapper) as its dependencies. The module mapper is
 * named rather than constructed, so MergedDataBinderMapper loads it on first lookup.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.zoho.contracts");
    }
}
