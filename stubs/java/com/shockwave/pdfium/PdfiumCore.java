// Stand-in for PdfiumAndroid's com.shockwave.pdfium.PdfiumCore (native pdfium, not loadable on this
// host). Only the members the sign SDK calls, done with the platform's android.graphics.pdf.PdfRenderer.
package com.shockwave.pdfium;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import java.io.IOException;

public class PdfiumCore {

    public PdfiumCore(Context context) {
    }

    public PdfDocument newDocument(ParcelFileDescriptor fd) throws IOException {
        return new PdfDocument(fd, new PdfRenderer(fd));
    }

    public int getPageCount(PdfDocument doc) {
        return doc.renderer.getPageCount();
    }

    /** Pages are opened while measured or rendered; nothing to keep open here. */
    public long openPage(PdfDocument doc, int pageIndex) {
        return pageIndex;
    }

    public int getPageWidthPoint(PdfDocument doc, int pageIndex) {
        try (PdfRenderer.Page page = doc.renderer.openPage(pageIndex)) {
            return page.getWidth();
        }
    }

    public int getPageHeightPoint(PdfDocument doc, int pageIndex) {
        try (PdfRenderer.Page page = doc.renderer.openPage(pageIndex)) {
            return page.getHeight();
        }
    }

    public void renderPageBitmap(PdfDocument doc, Bitmap bitmap, int pageIndex, int startX, int startY,
                                 int drawSizeX, int drawSizeY) {
        bitmap.eraseColor(0xFFFFFFFF);
        try (PdfRenderer.Page page = doc.renderer.openPage(pageIndex)) {
            Rect dest = new Rect(startX, startY, startX + drawSizeX, startY + drawSizeY);
            page.render(bitmap, dest, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
        }
    }

    public void closeDocument(PdfDocument doc) {
        doc.renderer.close();
        try {
            doc.descriptor.close();
        } catch (IOException ignored) {
        }
    }
}
