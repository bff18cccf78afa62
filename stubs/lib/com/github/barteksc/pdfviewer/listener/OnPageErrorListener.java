// Stand-in for barteksc PDFView's OnPageErrorListener (library not served here).
package com.github.barteksc.pdfviewer.listener;

public interface OnPageErrorListener {
    void onPageError(int page, Throwable t);
}
