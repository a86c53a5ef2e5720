package app.credential

/**
 * What the credential chooser sheet picks for: a signature, a stamp, an image field, or the
 * reader's portrait.
 */
enum class ChooseTarget {
    SIGNATURE,
    STAMP,
    IMAGE,
    READER_PORTRAIT
}
