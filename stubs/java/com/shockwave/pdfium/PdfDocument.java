// Stand-in for PdfiumAndroid's com.shockwave.pdfium.PdfDocument (the native pdfium library does not
// load on this host). Holds the document that PdfiumCore opened with Apache PDFBox.
package com.shockwave.pdfium;

import org.apache.pdfbox.pdmodel.PDDocument;

public class PdfDocument {
    final PDDocument document;

    PdfDocument(PDDocument document) {
        this.document = document;
    }
}
