package provider

/**
 * Something that hands out the context it was built with (`SdsfscRequester` implements it).
 */
interface ContextProvider {
    fun context(): Any
}
