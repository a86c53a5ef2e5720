// Stand-in for PdfiumAndroid's com.shockwave.pdfium.PdfDocument (the native pdfium library does not
// load on this host). Holds the document that PdfiumCore opened with Apache PDFBox and its one renderer.
package com.shockwave.pdfium;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.rendering.PDFRenderer;

public class PdfDocument {
    final PDDocument document;
    final PDFRenderer renderer;

    PdfDocument(PDDocument document) {
        this.document = document;
        this.renderer = new PDFRenderer(document);
    }
}
