/*
 * Shows one page of a four-page guide made of an image, a title and a description. newInstance
 * stores the page index both in a field and in the argument bundle. onCreateView inflates the
 * layout, binds the views with ButterKnife, reads the index back from the arguments and calls
 * setLayout. setLayout picks the entry at that index from each of three parallel resource arrays.
 * The bundle copy matters when the system recreates the fragment through its no-argument
 * constructor, because the field then starts at 0.
 */
package io.rentenix.spirohome.ui.fragments.virtualSpirometry;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.rentenix.spirohome.R;

public class BeforeVirtualSpirometryFragment extends Fragment {

    @BindView(R.id.ivBeforeVirtualSpirometry)
    ImageView ivBeforeVirtualSpirometry;

    @BindView(R.id.tvTitleBeforeVirtualSpirometry)  TextView tvTitleBeforeVirtualSpirometry;
    @BindView(R.id.tvContentBeforeVirtualSpirometry)  TextView tvContentBeforeVirtualSpirometry;

    /**
     * Index into the three arrays below. Each array has four entries, so only 0 to 3 are valid;
     * any other value makes setLayout throw ArrayIndexOutOfBoundsException.
     */
    private int lytId = 0;

    /**
     * The three arrays are parallel: entry i of the images, titles and descriptions together form
     * page i, so their order and length must stay in step.
     */
    private final int[] imageArray = {
            R.drawable.before_virtual_spirometry_image_1,
            R.drawable.before_virtual_spirometry_image_2,
            R.drawable.before_virtual_spirometry_image_3,
            R.drawable.before_virtual_spirometry_image_4
    };

    private final int[] stringComment = {
            R.string.before_virtual_spirometry_desc_1,
            R.string.before_virtual_spirometry_desc_2,
            R.string.before_virtual_spirometry_desc_3,
            R.string.before_virtual_spirometry_desc_4
    };

    private final int[] stringTitle = {
            R.string.before_virtual_spirometry_title_1,
            R.string.before_virtual_spirometry_title_2,
            R.string.before_virtual_spirometry_title_3,
            R.string.before_virtual_spirometry_title_4
    };

    public static BeforeVirtualSpirometryFragment newInstance(int lytId) {
        BeforeVirtualSpirometryFragment fragment = new BeforeVirtualSpirometryFragment();
        // The field is also set here, although onCreateView overwrites it from the arguments in
        // any case.
        fragment.lytId = lytId;
        Bundle args = new Bundle();
        args.putInt("lytId", lytId);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View viewRoot = inflater.inflate(R.layout.fragment_before_virtual_spirometry, container, false);
        // Binding must happen before setLayout, which dereferences the three bound views.
        ButterKnife.bind(this,viewRoot);

        if (getArguments() != null) {
            // The current field value is the default, so a missing key keeps whatever newInstance
            // set, or 0.
            lytId = getArguments().getInt("lytId", lytId);
        }

        setLayout();

        return viewRoot;
    }

    private void setLayout() {
        // For example, lytId 2 shows image_3, title_3 and desc_3, because the arrays are
        // zero-based.
        ivBeforeVirtualSpirometry.setImageResource(imageArray[lytId]);
        tvTitleBeforeVirtualSpirometry.setText(stringTitle[lytId]);
        tvContentBeforeVirtualSpirometry.setText(stringComment[lytId]);
    }
}
