/*
 * Builds a ViewPager of BeforeVirtualSpirometryFragment pages numbered 0 to PAGE_COUNT - 1 through
 * AdapterPager, attaches a ScrollingPagerIndicator to it, and keeps the Next button's label in
 * step with the selected page. The page-change listener and the Next click both test the page
 * against PAGE_COUNT - 1, so the label and the action always agree. Before the last page the
 * button advances; on the last page it reads okay and closes through onBackPressed.
 */
package io.rentenix.spirohome.ui.activities;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import io.rentenix.spirohome.R;
import io.rentenix.spirohome.ui.adapters.AdapterPager;
import io.rentenix.spirohome.ui.base.BaseActivity;
import io.rentenix.spirohome.ui.fragments.virtualSpirometry.BeforeVirtualSpirometryFragment;

import java.util.ArrayList;
import java.util.List;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

/**
 * The four "before your virtual spirometry" pages in a pager. Next moves one page on; on the last
 * page it closes the screen. Opened from the virtual spirometry tab and from the upcoming-call
 * reminder notification; their extras are not needed here.
 */
public class BeforeVirtualSpirometryActivity extends BaseActivity {

    /**
     * The page loop, the last-page test in setNextText and the Next click all use this value; with
     * 4 pages, index 3 is the last.
     */
    private static final int PAGE_COUNT = 4;

    private ViewPager vpBeforeVirtualSpirometry;
    private TextView btnNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_before_virtual_spirometry);

        vpBeforeVirtualSpirometry = findViewById(R.id.vpBeforeVirtualSpirometry);
        btnNext = findViewById(R.id.btnNext);
        ((TextView) findViewById(R.id.tvTitle)).setText(R.string.before_virtual_spirometry_title);

        List<Fragment> fragments = new ArrayList<>();
        // Each fragment receives its own page index, 0 to 3, through newInstance.
        for (int page = 0; page < PAGE_COUNT; page++) {
            fragments.add(BeforeVirtualSpirometryFragment.newInstance(page));
        }
        vpBeforeVirtualSpirometry.setAdapter(new AdapterPager(getSupportFragmentManager(), fragments));
        ((ScrollingPagerIndicator) findViewById(R.id.indicator)).attachToPager(vpBeforeVirtualSpirometry);
        vpBeforeVirtualSpirometry.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setNextText(position);
            }
        });
        // Sets the label for the starting page, which is on screen before any page change is
        // reported.
        setNextText(0);

        findViewById(R.id.btnBack).setOnClickListener(v -> onBackPressed());
        btnNext.setOnClickListener(v -> {
            int page = vpBeforeVirtualSpirometry.getCurrentItem();
            // Example: on page 2, 2 < 3, so the pager moves to page 3; on page 3 the else branch
            // closes the screen.
            if (page < PAGE_COUNT - 1) {
                vpBeforeVirtualSpirometry.setCurrentItem(page + 1);
            } else {
                onBackPressed();
            }
        });
    }

    private void setNextText(int page) {
        // This is the same test as the click handler: pages 0 to 2 show the next label and page 3
        // shows okay.
        btnNext.setText(page < PAGE_COUNT - 1 ? R.string.before_virtual_spirometry_next_button : R.string.okay);
    }
}
