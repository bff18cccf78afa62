/*
 * A text view that, when inflated with attributes, applies a typeface from the fonts asset folder
 * named by index 0 of the CustomTextView styleable. Construction without attributes keeps the
 * default font.
 */
package io.rentenix.spirohome.ui.customView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import io.rentenix.spirohome.R;
import io.rentenix.spirohome.analytics.Logger;

public class CustomTextView extends AppCompatTextView {

	private static final String TAG = "CustomTextView";

    public CustomTextView(Context context) {
        super(context);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
		setCustomFont(context, attrs);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setCustomFont(context, attrs);
    }

	private void setCustomFont(Context context, AttributeSet attrs) {
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomTextView);
		String customFont = typedArray.getString(0);
		setCustomFont(context, customFont);
		// The TypedArray must be recycled after its value has been read.
		typedArray.recycle();
	}

	public void setCustomFont(Context context, String asset) {
		Typeface tf = null;
		try {
			// Unlike the CustomEditText version, this method returns nothing, so a caller cannot
			// tell a logged load failure from success.
			tf = Typeface.createFromAsset(context.getAssets(), "fonts/" + asset);
		} catch (Exception e) {
			Logger.logCatchError(e);
			return;
		}

		setTypeface(tf);
	}
}
