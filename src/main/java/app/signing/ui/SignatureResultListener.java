/*
 * Callbacks for a signature result: two bitmaps and a name when one is created, or a notice of
 * dismissal.
 */
package app.signing.ui;

import android.graphics.Bitmap;

public interface SignatureResultListener {
    void onSignatureCreated(Bitmap bodyFont, Bitmap transcription, String name);

    void onDismissed();
}
