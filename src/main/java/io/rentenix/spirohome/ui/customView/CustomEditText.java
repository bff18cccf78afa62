/*
 * An edit text that, when inflated with attributes, loads its typeface from the app's fonts asset
 * folder. The font is named by index 0 of the CustomEditText styleable. Views built with only a
 * Context keep the default font until setCustomFont is called with an asset name.
 */
package io.rentenix.spirohome.ui.customView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import io.rentenix.spirohome.R;
import io.rentenix.spirohome.analytics.Logger;

public class CustomEditText extends AppCompatEditText {

    public CustomEditText(Context context) {
        super(context);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCustomFont(context, attrs);
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setCustomFont(context, attrs);
    }

    private void setCustomFont(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomEditText);

        // If the attribute is missing this yields null, and the load below then uses the path
        // fonts/null.
        String customFont = typedArray.getString(0);
        setCustomFont(context, customFont);
        typedArray.recycle();
    }

    public boolean setCustomFont(Context context, String asset) {
        Typeface tf = null;
        try {
            // Any exception while loading is logged and reported as false, and the current
            // typeface stays unchanged.
            tf = Typeface.createFromAsset(context.getAssets(), "fonts/" + asset);
        } catch (Exception e) {
            Logger.logCatchError(e);
            return false;
        }

        setTypeface(tf);
        return true;
    }
}
