/*
 * Shows a full-width pop-in image with tappable regions: one region closes the screen and the
 * others, passed in as builders, link to URLs. The image resource, close-area resource and URL
 * builders come from the launching intent, or from the saved state, which onSaveInstanceState
 * fills with the same extras. The regions go to a ClickableAreasDelegate together with the image
 * view and a transposer that turns touch coordinates into fractions of the image size.
 */
package com.valbetia.fr.barnabe.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valbetia.fr.barnabe.R;
import com.valbetia.fr.barnabe.ui.activity.base.ImmersiveActivity;
import com.valbetia.fr.barnabe.ui.util.ClickableArea;
import com.valbetia.fr.barnabe.ui.util.ClickableAreaBack;
import com.valbetia.fr.barnabe.ui.util.ClickableAreaToUrl;
import com.valbetia.fr.barnabe.ui.util.ClickableAreasDelegate;
import com.valbetia.fr.barnabe.ui.util.CoordinateTransposer;
import com.valbetia.fr.barnabe.utils.BitmapDecoder;

import java.util.ArrayList;
import java.util.List;

public class PopInActivity extends ImmersiveActivity {

    public static final String EXTRA_POP_IN_DRAWABLE_RES = "pop_in_drawable_res";
    public static final String EXTRA_URL_AREAS = "url_areas";
    public static final String EXTRA_CLOSE_AREA = "close_area";

    @BindView(R.id.layout_popIn_scroll)
    protected ScrollView scrollLayout;

    @BindView(R.id.image_popIn_content)
    protected ImageView popInImage;

    /**
     * Defaults to 0 when the extra is missing.
     */
    private int popInDrawableRes;

    private ClickableAreasDelegate clickableAreasDelegate = new ClickableAreasDelegate();

    /**
     * Divides by the image view's current size, so a touch at x=270 on a 540-pixel-wide image
     * becomes 0.5; the view must be bound and laid out by the time it is called.
     */
    private CoordinateTransposer transposer = new CoordinateTransposer() {
        @Override
        public float transposeX(float x) {
            return x / popInImage.getWidth();
        }

        @Override
        public float transposeY(float y) {
            return y / popInImage.getHeight();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pop_in);
        if (savedInstanceState == null) {
            savedInstanceState = getIntent().getExtras();
        }
        if (savedInstanceState != null) {
            // getting extras
            popInDrawableRes = savedInstanceState.getInt(EXTRA_POP_IN_DRAWABLE_RES, 0);
            int closeAreaRes = savedInstanceState.getInt(EXTRA_CLOSE_AREA);
            // The list comes back from the bundle as a Serializable and is cast to a builder list;
            // it is null when no URL areas were passed, which the check below allows.
            ArrayList<ClickableAreaToUrl.Builder> urlAreas = (ArrayList<ClickableAreaToUrl.Builder>) savedInstanceState.getSerializable(EXTRA_URL_AREAS);
            List<ClickableArea> clickableAreas = new ArrayList<>();
            // first of all, adding "close button" clickable area
            clickableAreas.add(new ClickableAreaBack.Builder()
                    .setAreaResource(closeAreaRes).build(getResources()));
            // adding url areas as clickable ones
            if (urlAreas != null && !urlAreas.isEmpty()) {
                for (ClickableAreaToUrl.Builder builder : urlAreas) {
                    // Each builder is turned into an area here, as building needs this activity's
                    // Resources.
                    clickableAreas.add(builder.build(getResources()));
                }
            }
            // adding all clickable areas
            clickableAreasDelegate.setClickableAreas(clickableAreas);
        }
        // Binding must precede the image and delegate calls below, since popInImage is only
        // assigned by the binding.
        ButterKnife.bind(this);
        // decoding the pop-in bitmap sampled to the screen width, which the scroll layout fills
        // (it is not laid out yet)
        popInImage.setImageBitmap(BitmapDecoder.decodeSampledBitmapFromResource(getResources(), popInDrawableRes, getResources().getDisplayMetrics().widthPixels, null));
        // activating clickable areas
        clickableAreasDelegate.setClickableView(popInImage);
        clickableAreasDelegate.setCoordinateTransposer(transposer);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // onCreate reads the extras from the saved state once there is one.
        outState.putAll(getIntent().getExtras());
    }
}
