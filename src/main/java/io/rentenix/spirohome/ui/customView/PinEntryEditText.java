/*
 * Reads the slot count from the android:maxLength attribute in the constructor; when it is absent,
 * it falls back to 10 and adds a matching length filter. onDraw then draws every slot itself: an
 * underline for each slot and each typed character centred in its slot. The cursor and background
 * are turned off, so only these drawings appear.
 */
package io.rentenix.spirohome.ui.customView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.InputFilter;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An EditText for a fixed-length code such as the device serial number: one slot per character,
 * each drawn centred above its own underline. The slot count is android:maxLength (10 if unset).
 */
public class PinEntryEditText extends AppCompatEditText {

    private static final int DEFAULT_LENGTH = 10;

    private int slots = DEFAULT_LENGTH;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PinEntryEditText(Context context) {
        this(context, null);
    }

    public PinEntryEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // getAttributeIntValue gives -1 when maxLength is not set; with no AttributeSet at all, -1
        // is used directly.
        int max = attrs == null ? -1
                : attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "maxLength", -1);
        // A set maxLength already makes TextView install its own length filter, so only the slot
        // count changes here; otherwise a filter of 10 keeps the text within the drawn slots.
        if (max > 0) {
            slots = max;
        } else {
            setFilters(new InputFilter[]{new InputFilter.LengthFilter(slots)});
        }
        setSingleLine(true);
        setCursorVisible(false);
        setBackground(null);
        // The underline is 2 dp thick, converted to pixels by the screen density.
        linePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    /**
     * onDraw does not call the parent, so the EditText's own text drawing is replaced by the slots
     * below.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float width = getWidth() - left - getPaddingRight();
        // Example: 300 px of content width and 10 slots give 30 px per slot and a 3.75 px gap at
        // each end of an underline.
        float slot = width / slots;
        float gap = slot / 8f;
        float bottom = getHeight() - getPaddingBottom();
        CharSequence text = getText() == null ? "" : getText();
        Paint textPaint = getPaint();
        textPaint.setColor(getCurrentTextColor());
        linePaint.setColor(getCurrentTextColor());
        // The baseline sits above the underline by the stroke width, the text descent and one gap,
        // so descenders stay clear of the line.
        float baseline = bottom - linePaint.getStrokeWidth() - textPaint.descent() - gap;
        for (int i = 0; i < slots; i++) {
            float x = left + i * slot;
            canvas.drawLine(x + gap, bottom, x + slot - gap, bottom, linePaint);
            if (i < text.length()) {
                String c = String.valueOf(text.charAt(i));
                // Adding half of the slot's free width to the slot's left edge centres the glyph
                // horizontally.
                canvas.drawText(c, x + (slot - textPaint.measureText(c)) / 2f, baseline, textPaint);
            }
        }
    }
}
