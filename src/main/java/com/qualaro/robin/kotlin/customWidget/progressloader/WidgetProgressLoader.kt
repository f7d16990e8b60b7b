package com.qualaro.robin.kotlin.customWidget.progressloader

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.ViewProgressLoaderBinding
import app.R
import com.qualaro.model.AppConstants
import utils.ColorUtils
import auth.RequestSigner

/**
 * Loader widget made of a progress indicator and a text label,
 * both tinted with the theme color.
 */
class WidgetProgressLoader(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    private var binding: ViewProgressLoaderBinding

    init {
        binding = ViewProgressLoaderBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Loaded at construction but never started in this class.
     */
    private val rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.icon_rotate)

    /**
     * Show or hide the loader.
     */
    fun setLoaderVisible(isShow: Boolean) {
        // Only the indicator changes here; the label keeps whatever visibility it last had.
        if (isShow) {
            binding.progressIndicator.show()
        } else {
            binding.progressIndicator.hide()
        }
    }

    /**
     * Applies the theme color, then shows or hides the loader together with its label.
     */
    fun updateLoader(isShow: Boolean) {
        // An invalid primary color, or one that is not dark, falls back to the buy button color;
        // only a valid dark primary color reaches the else branch, which parses it directly.
        if (!ColorUtils.isValidColor(AppConstants.PRIMARY_COLOR) || (
                !RequestSigner.isDarkColor(
                    Color.parseColor(AppConstants.PRIMARY_COLOR)
                )
                )
        ) {
            val buyButtonColor = Color.parseColor(AppConstants.BUY_BUTTON_COLOR)
            binding.progressIndicator.setIndicatorColor(buyButtonColor)
            binding.tvLoader.setTextColor(buyButtonColor)
        } else {
            val primaryColor = Color.parseColor(AppConstants.PRIMARY_COLOR)
            binding.progressIndicator.setIndicatorColor(primaryColor)
            binding.tvLoader.setTextColor(primaryColor)
        }
        // The label is shown or hidden together with the indicator so the text never stands
        // without a spinner.
        if (isShow) {
            binding.tvLoader.visibility = View.VISIBLE
            binding.progressIndicator.show()
        } else {
            binding.tvLoader.visibility = View.GONE
            binding.progressIndicator.hide()
        }
    }
}
