package credential

/**
 * How a credential is created: drawn on the pad, typed in a font, picked from the gallery or
 * taken with the camera.
 */
enum class ChooserAction {
    DRAW,
    FONT,
    GALLERY,
    CAMERA
}
