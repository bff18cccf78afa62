// Stand-in for barteksc PDFView's OnLoadCompleteListener (library not served here).
package com.github.barteksc.pdfviewer.listener;

public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
