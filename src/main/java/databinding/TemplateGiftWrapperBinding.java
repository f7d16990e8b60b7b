/*
 * Holds typed references to the gift wrapper card's checkbox, image and three text views, plus the
 * CardView root itself. inflate creates the view tree and passes it to bind. bind finds each child
 * by id in order and throws with the resource name of the first one missing. The root is exposed
 * twice, through getRoot and as cvGiftWrapper.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualaro.image.QualaroImageView;
import com.qualaro.robin.kotlin.customWidget.CustomTextView;

import app.R;

/**
 * Binding for the cart's gift wrapper card, whose CardView root is also cvGiftWrapper.
 */
public final class TemplateGiftWrapperBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final CheckBox cbGiftWrapper;

    /**
     * This is the same object as rootView; bind assigns it by casting the root rather than by a
     * lookup.
     */
    @NonNull
    public final CardView cvGiftWrapper;

    @NonNull
    public final QualaroImageView imgGiftWrapper;

    @NonNull
    public final CustomTextView tvGiftWrapDescription;

    @NonNull
    public final CustomTextView tvGiftWrapPrice;

    @NonNull
    public final CustomTextView tvGiftWrapTitle;

    private TemplateGiftWrapperBinding(@NonNull CardView rootView, @NonNull CheckBox cbGiftWrapper,
            @NonNull CardView cvGiftWrapper, @NonNull QualaroImageView imgGiftWrapper,
            @NonNull CustomTextView tvGiftWrapDescription, @NonNull CustomTextView tvGiftWrapPrice,
            @NonNull CustomTextView tvGiftWrapTitle) {
        this.rootView = rootView;
        this.cbGiftWrapper = cbGiftWrapper;
        this.cvGiftWrapper = cvGiftWrapper;
        this.imgGiftWrapper = imgGiftWrapper;
        this.tvGiftWrapDescription = tvGiftWrapDescription;
        this.tvGiftWrapPrice = tvGiftWrapPrice;
        this.tvGiftWrapTitle = tvGiftWrapTitle;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     * Inflating against parent without attaching lets the parent supply layout params. The root is
     * added afterwards only when attachToParent is true, which needs a non-null parent.
     */
    @NonNull
    public static TemplateGiftWrapperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.template_gift_wrapper, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TemplateGiftWrapperBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it naming the view that was not found.
        missingId: {
            id = R.id.cbGiftWrapper;
            CheckBox cbGiftWrapper = ViewBindings.findChildViewById(rootView, id);
            if (cbGiftWrapper == null) {
                break missingId;
            }

            // findChildViewById searches only below rootView, so the root itself is taken by a
            // cast. No id check is needed here, and a root that is not a CardView would fail with
            // ClassCastException.
            CardView cvGiftWrapper = (CardView) rootView;

            id = R.id.imgGiftWrapper;
            QualaroImageView imgGiftWrapper = ViewBindings.findChildViewById(rootView, id);
            if (imgGiftWrapper == null) {
                break missingId;
            }

            id = R.id.tvGiftWrapDescription;
            CustomTextView tvGiftWrapDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvGiftWrapDescription == null) {
                break missingId;
            }

            id = R.id.tvGiftWrapPrice;
            CustomTextView tvGiftWrapPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvGiftWrapPrice == null) {
                break missingId;
            }

            id = R.id.tvGiftWrapTitle;
            CustomTextView tvGiftWrapTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvGiftWrapTitle == null) {
                break missingId;
            }

            return new TemplateGiftWrapperBinding((CardView) rootView, cbGiftWrapper, cvGiftWrapper, imgGiftWrapper,
                    tvGiftWrapDescription, tvGiftWrapPrice, tvGiftWrapTitle);
        }
        // Builds the message from the full resource name of the missing id, then throws
        // NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
