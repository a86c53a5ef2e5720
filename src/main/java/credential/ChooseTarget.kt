package credential

/**
 * What a credential being created is for: the signer's signature, their initial, or a stamp
 * (STAMP_SCAN is a stamp taken from a scan and is cropped like STAMP), an image field, or the
 * reader's portrait.
 */
enum class ChooseTarget {
    SIGNATURE,
    INITIAL,
    STAMP,
    STAMP_SCAN,
    IMAGE,
    READER_PORTRAIT
}
