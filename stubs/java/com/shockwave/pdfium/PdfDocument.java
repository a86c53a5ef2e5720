// Stand-in for PdfiumAndroid's com.shockwave.pdfium.PdfDocument (the native pdfium library does not
// load on this host). Holds the platform PdfRenderer that PdfiumCore opened.
package com.shockwave.pdfium;

import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

public class PdfDocument {
    final ParcelFileDescriptor descriptor;
    final PdfRenderer renderer;

    PdfDocument(ParcelFileDescriptor descriptor, PdfRenderer renderer) {
        this.descriptor = descriptor;
        this.renderer = renderer;
    }
}
