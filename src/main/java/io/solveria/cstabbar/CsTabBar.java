/*
 * Builds a horizontally scrolling row of round buttons, one per title, and tracks which one is
 * selected. Each constructor runs init, which puts a single LinearLayout inside the scroll view
 * and fills it from mTitles. Every other method reaches the buttons through that layout at child
 * index 0. setTitles clears the views and runs init again. A tap restyles the buttons, reports the
 * tapped index to the listener, then stores it as the current item.
 */
package io.solveria.cstabbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import io.solveria.cstabbar.helpers.OnSelectListener;
import io.solveria.cstabbar.helpers.UIUtil;

public class CsTabBar extends HorizontalScrollView implements View.OnClickListener {

    private static String TAG = "CsTabBar";

    /**
     * Array order gives each button's index. The array starts empty, so a freshly constructed bar
     * shows no buttons until setTitles is called.
     */
    private String mTitles[] = {};
    /**
     * Kept across setTitles rebuilds, so the same index is highlighted again in the new row.
     */
    private int mCurrentItem = 0;

    private OnSelectListener mListener;
    private Context mContext;
    /**
     * Stored so that setTitles can rerun init with the same attributes as the constructor.
     */
    private AttributeSet mAttributeSet;

    public CsTabBar(Context context) {
        super(context);
        init(context, null);
    }

    public CsTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CsTabBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public CsTabBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    public void setOnSelectedListener(OnSelectListener l) {
        mListener = l;
    }

    private void init(Context context, AttributeSet attrs) {
        mContext = context;
        mAttributeSet = attrs;

        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        setScrollBarSize(0);

        // Sizes are given in dp and converted to pixels, so buttons keep the same physical size on
        // any screen density.
        final int BUTTON_HEIGHT = UIUtil.dip2px(context, 38.0);
        final int BUTTON_WIDTH = UIUtil.dip2px(context, 38.0);
        final int BTN_MARGIN_LEFT = UIUtil.dip2px(context, 5.0);
        final int BTN_MARGIN_RIGHT = UIUtil.dip2px(context, 5.0);
        final int BTN_MARGIN_TOP = UIUtil.dip2px(context, 5.0);
        final int BTN_MARGIN_BOTTOM = UIUtil.dip2px(context, 5.0);

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, // width
                FrameLayout.LayoutParams.WRAP_CONTENT)); // height
        // This layout is the scroll view's only child, and the other methods cast getChildAt(0) to
        // LinearLayout.
        addView(linearLayout);

        for (String title : mTitles) {
            Button button = new Button(context);
            // onClick compares tags to find the tapped button's index. Two equal titles give both
            // buttons the same tag, so the later index wins.
            button.setTag(title);
            button.setText(title);
            button.setTextColor(Color.parseColor("#84939d"));
            button.setBackgroundResource(R.drawable.oval_unselected);
            button.setOnClickListener(this);

            // A title longer than three characters, such as "Settings", gets a width that fits its
            // text. "Map" gets the fixed 38dp square.
            if (title.length() > 3) {
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                        BUTTON_HEIGHT);
                layoutParams.setMargins(BTN_MARGIN_LEFT, BTN_MARGIN_TOP, BTN_MARGIN_RIGHT, BTN_MARGIN_BOTTOM);

                button.setGravity(Gravity.CENTER);
                button.setLayoutParams(layoutParams);
            } else {
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(BUTTON_WIDTH, BUTTON_HEIGHT);
                layoutParams.setMargins(BTN_MARGIN_LEFT, BTN_MARGIN_TOP, BTN_MARGIN_RIGHT, BTN_MARGIN_BOTTOM);

                button.setGravity(Gravity.CENTER);
                button.setLayoutParams(layoutParams);
            }
            linearLayout.addView(button);
        }

        // Styles the rebuilt buttons from the stored index. An index past the new titles leaves
        // every button unselected.
        setCurrentItem(mCurrentItem);

        // Clean up
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CsTabBar);
        a.recycle();
    }

    /**
     * Replaces all buttons. Colors or backgrounds set earlier through the setters below are lost,
     * because the buttons are created again.
     */
    public void setTitles(String[] args) {
        mTitles = args;
        removeAllViews();
        init(mContext, mAttributeSet);
    }

    public int getItemsCount() {
        return mTitles.length;
    }

    public void setButtonTextColor(int color) {
        // Only lasts until the next setCurrentItem or tap, which reset the text colors.
        LinearLayout linearLayout = (LinearLayout) this.getChildAt(0);
        int len = linearLayout.getChildCount();
        for (int i = 0; i < len; i++) {
            Button button = (Button) linearLayout.getChildAt(i);
            button.setTextColor(color);
        }
    }

    public void setButtonsBackgroundColor(int color) {
        LinearLayout linearLayout = (LinearLayout) this.getChildAt(0);
        int len = linearLayout.getChildCount();
        for (int i = 0; i < len; i++) {
            Button button = (Button) linearLayout.getChildAt(i);
            button.setBackgroundColor(color);
        }
    }

    public void setButtonsBackgroundResource(int resid) {
        LinearLayout linearLayout = (LinearLayout) this.getChildAt(0);
        int len = linearLayout.getChildCount();
        for (int i = 0; i < len; i++) {
            Button button = (Button) linearLayout.getChildAt(i);
            button.setBackgroundResource(resid);
        }
    }

    /**
     * Restyles the buttons without notifying the listener. A negative index or one past the end
     * styles every button as unselected but is still stored.
     */
    public void setCurrentItem(int index) {
        mCurrentItem = index;
        LinearLayout linearLayout = (LinearLayout) this.getChildAt(0);
        int len = linearLayout.getChildCount();
        for (int i = 0; i < len; i++) {
            Button button = (Button) linearLayout.getChildAt(i);
            if (mCurrentItem == i) {
                button.setBackgroundResource(R.drawable.oval_selected);
                button.setTextColor(Color.WHITE);
            } else {
                button.setBackgroundResource(R.drawable.oval_unselected);
                button.setTextColor(Color.parseColor("#84939d"));
            }
        }
    }

    /**
     * Changes styling only. mCurrentItem keeps its old value, so getCurrentItem still returns the
     * last selection.
     */
    public void setNonSelectedItem(){
        LinearLayout linearLayout = (LinearLayout) this.getChildAt(0);
        int len = linearLayout.getChildCount();
        for (int i = 0; i < len; i++) {
            Button button = (Button) linearLayout.getChildAt(i);

            button.setBackgroundResource(R.drawable.oval_unselected);
            button.setTextColor(Color.parseColor("#84939d"));
        }
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    @Override
    public void onClick(View v) {
        Button button = (Button) v;
        int position = 0;
        LinearLayout linearLayout = (LinearLayout) this.getChildAt(0);
        int len = linearLayout.getChildCount();
        for (int i = 0; i < len; i++) {
            Button pressedButton = (Button) linearLayout.getChildAt(i);
            pressedButton.setBackgroundResource(R.drawable.oval_unselected);
            pressedButton.setTextColor(Color.parseColor("#84939d"));

            // Every button is reset first, so exactly one button ends up highlighted after the
            // loop.
            if (pressedButton.getTag().equals(v.getTag())) {
                position = i;
            }
        }

        button.setBackgroundResource(R.drawable.oval_selected);
        button.setTextColor(Color.WHITE);

        // The listener runs before mCurrentItem is updated, so getCurrentItem inside the callback
        // returns the previous selection.
        if (mListener != null) {
            mListener.onSelect(position);
        }
        mCurrentItem = position;
    }
}
