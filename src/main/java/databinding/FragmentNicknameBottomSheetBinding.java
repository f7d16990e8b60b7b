/*
 * Holds typed references to the nickname sheet's button, input field and three text views under
 * its LinearLayout root. inflate builds the view tree and passes it to bind. bind looks up each
 * child by id and, if one is absent, fails with that id's name. A successful bind yields an
 * instance whose fields are never null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualaro.robin.kotlin.customWidget.CustomTextView;

import app.R;

/**
 * Binding for the live-sale nickname bottom sheet under a LinearLayout root.
 */
public final class FragmentNicknameBottomSheetBinding implements ViewBinding {
    /**
     * getRoot returns this field, the same view that bind was given.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnSave;

    @NonNull
    public final EditText etNickName;

    @NonNull
    public final CustomTextView tvAlternativeName;

    @NonNull
    public final CustomTextView tvSkip;

    @NonNull
    public final CustomTextView tvTitle;

    private FragmentNicknameBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
            @NonNull EditText etNickName, @NonNull CustomTextView tvAlternativeName, @NonNull CustomTextView tvSkip,
            @NonNull CustomTextView tvTitle) {
        this.rootView = rootView;
        this.btnSave = btnSave;
        this.etNickName = etNickName;
        this.tvAlternativeName = tvAlternativeName;
        this.tvSkip = tvSkip;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with attachToParent false, so the parent only supplies layout params, then adds the
     * root itself when asked. With attachToParent true, parent must be non-null.
     */
    @NonNull
    public static FragmentNicknameBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_nickname_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNicknameBottomSheetBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so breaking out of this block leaves id naming the first view
        // not found.
        missingId: {
            id = R.id.btnSave;
            Button btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.etNickName;
            EditText etNickName = ViewBindings.findChildViewById(rootView, id);
            if (etNickName == null) {
                break missingId;
            }

            id = R.id.tvAlternativeName;
            CustomTextView tvAlternativeName = ViewBindings.findChildViewById(rootView, id);
            if (tvAlternativeName == null) {
                break missingId;
            }

            id = R.id.tvSkip;
            CustomTextView tvSkip = ViewBindings.findChildViewById(rootView, id);
            if (tvSkip == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout.
            return new FragmentNicknameBottomSheetBinding((LinearLayout) rootView, btnSave, etNickName,
                    tvAlternativeName, tvSkip, tvTitle);
        }
        // getResourceName turns the int id into its full resource name, such as package:id/tvSkip,
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
