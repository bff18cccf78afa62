/*
 * Builds an alert dialog on a custom layout with an optional image, title, description and up to
 * three buttons. The constructor inflates the layout and looks up its views, so every setter can
 * be called before the dialog is shown. onCreate later installs that view as the dialog content.
 * Each setter fills one view and switches it to visible.
 */
package io.rentenix.spirohome.ui.customView.spirohomeAlertDialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import io.rentenix.spirohome.R;

public class SpirohomeAlertDialog extends AlertDialog {

    private ImageView ivAlertImage;

    private TextView tvTitle;
    private TextView tvDescription;

    private Button btnPositive;
    private Button btnNegative;
    private Button btnNeutral;

    /**
     * Held from the constructor until onCreate installs it as content.
     */
    private final View myView;


    public SpirohomeAlertDialog(Context context) {
        super(context);

        // Inflated without a parent because the dialog's content is only set in onCreate.
        myView = getLayoutInflater().inflate(R.layout.spirohome_alert_dialog, null);

        initViews(myView);
    }

    /**
     * The alert installs its own layout when it is created, so the custom view is set after that.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(myView);
    }

    private void initViews(View view) {
        ivAlertImage = (ImageView) view.findViewById(R.id.ivAlertImage);
        tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        tvDescription = (TextView) view.findViewById(R.id.tvDescription);
        btnPositive = (Button) view.findViewById(R.id.btnPositive);
        btnNegative = (Button) view.findViewById(R.id.btnNegative);
        btnNeutral = (Button) view.findViewById(R.id.btnNeutral);
    }

    @Override
    public void setTitle(int titleId) {
        // The base dialog title is still set, alongside the visible custom title view.
        super.setTitle(titleId);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(titleId);
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(title);
    }

    public void setDescription(int descriptionId) {
        tvDescription.setVisibility(View.VISIBLE);
        tvDescription.setText(descriptionId);
    }

    public void setDescription(CharSequence description) {
        tvDescription.setVisibility(View.VISIBLE);
        tvDescription.setText(description);
    }

    public void setImage(int imageResId) {
        ivAlertImage.setVisibility(View.VISIBLE);
        ivAlertImage.setImageResource(imageResId);
    }

    public void setImage(String image) {
        ivAlertImage.setVisibility(View.VISIBLE);
        // Picasso loads the image from the given string asynchronously and scales it to fit the
        // view's bounds.
        Picasso.get().load(image).fit().into(ivAlertImage);
    }

    public void setPositiveButton(String buttonText, View.OnClickListener buttonClickListener) {
        btnPositive.setVisibility(View.VISIBLE);
        btnPositive.setText(buttonText);
        // A plain view click listener is attached, so the dialog stays open unless the listener
        // dismisses it.
        btnPositive.setOnClickListener(buttonClickListener);
    }

    public void setNegativeButton(String buttonText, View.OnClickListener buttonClickListener) {
        btnNegative.setVisibility(View.VISIBLE);
        btnNegative.setText(buttonText);
        btnNegative.setOnClickListener(buttonClickListener);
    }

    public void setNeutralButton(String buttonText, View.OnClickListener buttonClickListener) {
        btnNeutral.setVisibility(View.VISIBLE);
        btnNeutral.setText(buttonText);
        btnNeutral.setOnClickListener(buttonClickListener);
    }
}
