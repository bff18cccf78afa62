// Stand-in for barteksc PDFView's OnPageChangeListener (library not served here).
package com.github.barteksc.pdfviewer.listener;

public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
