package app.signing

/** Receives the editor view model's hand-offs to its screen; the screen sets it. */
interface EditorDelegate
