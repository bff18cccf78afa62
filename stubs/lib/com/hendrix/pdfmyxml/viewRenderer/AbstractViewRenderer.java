// Stand-in for pdfmyxml's AbstractViewRenderer (library not served here): one PDF page, made by
// inflating a layout and letting the subclass fill it in initView.
package com.hendrix.pdfmyxml.viewRenderer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public abstract class AbstractViewRenderer {
    private final Context context;
    private final int layoutResId;
    private View view;

    public AbstractViewRenderer(Context context, int layoutResId) {
        this.context = context;
        this.layoutResId = layoutResId;
    }

    protected abstract void initView(View view);

    /** The page's view: inflated and filled by initView on the first call. */
    public View getView() {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(layoutResId, null);
            initView(view);
        }
        return view;
    }
}
