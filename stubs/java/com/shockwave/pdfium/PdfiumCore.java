// Stand-in for PdfiumAndroid's com.shockwave.pdfium.PdfiumCore (native pdfium, not loadable on this
// host, and the platform's PdfRenderer has no native backing under Robolectric). Only the members the
// sign SDK calls, done with Apache PDFBox: page count and sizes from the document, pages rendered into
// the caller's bitmap.
package com.shockwave.pdfium;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.ParcelFileDescriptor;
import java.awt.image.BufferedImage;
import java.io.FileInputStream;
import java.io.IOException;
import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.common.PDRectangle;

public class PdfiumCore {

    public PdfiumCore(Context context) {
    }

    public PdfDocument newDocument(ParcelFileDescriptor fd) throws IOException {
        try (FileInputStream in = new FileInputStream(fd.getFileDescriptor())) {
            return new PdfDocument(Loader.loadPDF(in.readAllBytes()));
        } finally {
            fd.close();
        }
    }

    public int getPageCount(PdfDocument doc) {
        return doc.document.getNumberOfPages();
    }

    /** Pages are read while measured or rendered; nothing to keep open here. */
    public long openPage(PdfDocument doc, int pageIndex) {
        return pageIndex;
    }

    public int getPageWidthPoint(PdfDocument doc, int pageIndex) {
        return Math.round(box(doc, pageIndex).getWidth());
    }

    public int getPageHeightPoint(PdfDocument doc, int pageIndex) {
        return Math.round(box(doc, pageIndex).getHeight());
    }

    /** Renders the page at drawSizeX x drawSizeY and copies it into the bitmap at (startX, startY). */
    public void renderPageBitmap(PdfDocument doc, Bitmap bitmap, int pageIndex, int startX, int startY,
                                 int drawSizeX, int drawSizeY) throws IOException {
        bitmap.eraseColor(Color.WHITE);
        float scale = drawSizeX / box(doc, pageIndex).getWidth();
        BufferedImage image = doc.renderer.renderImage(pageIndex, scale);
        int width = Math.min(Math.min(image.getWidth(), drawSizeX), bitmap.getWidth() - startX);
        int height = Math.min(Math.min(image.getHeight(), drawSizeY), bitmap.getHeight() - startY);
        if (width <= 0 || height <= 0) return;
        int[] pixels = image.getRGB(0, 0, width, height, null, 0, width);
        bitmap.setPixels(pixels, 0, width, startX, startY, width, height);
    }

    public void closeDocument(PdfDocument doc) {
        try {
            doc.document.close();
        } catch (IOException ignored) {
        }
    }

    private static PDRectangle box(PdfDocument doc, int pageIndex) {
        return doc.document.getPage(pageIndex).getCropBox();
    }
}
