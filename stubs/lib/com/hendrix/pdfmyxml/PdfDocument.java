// Stand-in for pdfmyxml's PdfDocument (library not served here): lays out each page's views at the
// render size and writes a real PDF (A4 portrait, one page per renderer) holding the text of every
// visible TextView at its place, in Helvetica; then reports the file to the Callback. It works
// synchronously on the calling thread, so no progress dialog is shown and pages are inflated in
// addPage whatever setInflateOnMainThread says.
package com.hendrix.pdfmyxml;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.hendrix.pdfmyxml.viewRenderer.AbstractViewRenderer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PdfDocument {
    private static final float PAGE_WIDTH = 595, PAGE_HEIGHT = 842; // A4 in points

    public enum A4_MODE { PORTRAIT }

    public interface Callback {
        void onComplete(File file);

        void onError(Exception e);
    }

    private final List<AbstractViewRenderer> pages = new ArrayList<>();
    private int renderWidth = (int) PAGE_WIDTH;
    private int renderHeight = (int) PAGE_HEIGHT;
    private String fileName = "document";
    private File saveDirectory;
    private Callback listener;

    public PdfDocument(Context context) {
    }

    public void setRenderWidth(int renderWidth) {
        this.renderWidth = renderWidth;
    }

    public void setRenderHeight(int renderHeight) {
        this.renderHeight = renderHeight;
    }

    /** PORTRAIT is the only mode. */
    public void setOrientation(A4_MODE mode) {
    }

    public void setProgressTitle(int resId) {
    }

    public void setProgressMessage(int resId) {
    }

    public void setInflateOnMainThread(boolean onMainThread) {
    }

    /** Gets ".pdf" appended when it lacks it. */
    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setSaveDirectory(File saveDirectory) {
        this.saveDirectory = saveDirectory;
    }

    public void setListener(Callback listener) {
        this.listener = listener;
    }

    public void addPage(AbstractViewRenderer page) {
        page.getView();
        pages.add(page);
    }

    /** Writes the file into the save directory (the activity's files folder if none is set). */
    public void createPdf(FragmentActivity activity) {
        try {
            File dir = saveDirectory != null ? saveDirectory : activity.getFilesDir();
            if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("Cannot create " + dir);
            File file = new File(dir, fileName.endsWith(".pdf") ? fileName : fileName + ".pdf");
            List<String> contents = new ArrayList<>();
            for (AbstractViewRenderer page : pages) contents.add(pageContent(page.getView()));
            try (OutputStream out = new FileOutputStream(file)) {
                out.write(pdf(contents));
            }
            if (listener != null) listener.onComplete(file);
        } catch (Exception e) {
            if (listener != null) listener.onError(e);
        }
    }

    private String pageContent(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(renderWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(renderHeight, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, renderWidth, renderHeight);
        float scale = Math.min(PAGE_WIDTH / renderWidth, PAGE_HEIGHT / renderHeight);
        StringBuilder out = new StringBuilder();
        appendText(root, 0, 0, scale, out);
        return out.toString();
    }

    // Each line of a TextView's text goes at the view's top-left padding corner, one line height apart.
    private static void appendText(View view, int left, int top, float scale, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            TextView textView = (TextView) view;
            float size = textView.getTextSize() * scale;
            float x = (left + textView.getPaddingLeft()) * scale;
            float y = PAGE_HEIGHT - (top + textView.getPaddingTop()) * scale;
            for (String line : textView.getText().toString().split("\n")) {
                y -= size * 1.2f;
                out.append(String.format(Locale.US, "BT /F1 %.2f Tf %.2f %.2f Td (%s) Tj ET\n", size, x, y, pdfString(line)));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                appendText(child, left + child.getLeft() - view.getScrollX(), top + child.getTop() - view.getScrollY(), scale, out);
            }
        }
    }

    // Latin-1 text for the WinAnsi font encoding: other letters lose their accents (dotless i
    // becomes i), anything else becomes '?'; PDF string delimiters are escaped.
    private static String pdfString(String text) {
        StringBuilder s = new StringBuilder();
        for (char c : text.toCharArray()) {
            if (c == 'ı') c = 'i';
            if (c > 255) c = Normalizer.normalize(String.valueOf(c), Normalizer.Form.NFD).charAt(0);
            if (c < 32 || c > 255 || (c >= 127 && c < 160)) c = '?';
            if (c == '(' || c == ')' || c == '\\') s.append('\\');
            s.append(c);
        }
        return s.toString();
    }

    // Objects: 1 catalog, 2 page tree, 3 font, then each page and its content stream.
    private static byte[] pdf(List<String> contents) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        List<Integer> offsets = new ArrayList<>();
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < contents.size(); i++) kids.append(4 + 2 * i).append(" 0 R ");
        write(out, "%PDF-1.4\n");
        object(out, offsets, "<< /Type /Catalog /Pages 2 0 R >>");
        object(out, offsets, "<< /Type /Pages /Kids [" + kids + "] /Count " + contents.size() + " >>");
        object(out, offsets, "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>");
        for (int i = 0; i < contents.size(); i++) {
            object(out, offsets, String.format(Locale.US, "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 %.0f %.0f]"
                    + " /Resources << /Font << /F1 3 0 R >> >> /Contents %d 0 R >>", PAGE_WIDTH, PAGE_HEIGHT, 5 + 2 * i));
            String stream = contents.get(i);
            object(out, offsets, "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream");
        }
        int xref = out.size();
        StringBuilder tail = new StringBuilder("xref\n0 " + (offsets.size() + 1) + "\n0000000000 65535 f \n");
        for (int offset : offsets) tail.append(String.format(Locale.US, "%010d 00000 n \n", offset));
        tail.append("trailer\n<< /Size ").append(offsets.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        write(out, tail.toString());
        return out.toByteArray();
    }

    private static void object(ByteArrayOutputStream out, List<Integer> offsets, String body) throws IOException {
        offsets.add(out.size());
        write(out, offsets.size() + " 0 obj\n" + body + "\nendobj\n");
    }

    private static void write(ByteArrayOutputStream out, String text) throws IOException {
        out.write(text.getBytes(StandardCharsets.ISO_8859_1));
    }
}
