package app.credential

/**
 * The chooser sheet's options: draw, type, upload a file or take a photo.
 */
enum class ChooserAction {
    DRAW,
    TYPE,
    UPLOAD,
    PHOTO
}
