/*
 * Shows a gift-wrap option card in the cart and keeps the cart in step with its checkbox. The init
 * block inflates the binding and runs setupView, which reads AddonSettings, loads the product's
 * image, fills the unchecked labels and hooks the checkbox. Each toggle goes through
 * onGiftWrapCheckedChanged, which adds or removes that product with CartHelper, tells the listener
 * set by setGiftWrapListerner, then refreshes the labels. The card stays hidden unless the add-on
 * is enabled and a product is configured.
 */
package com.qualaro.robin.kotlin.integration.giftWrapper

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CompoundButton
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.TemplateGiftWrapperBinding
import app.R
import listeners.GiftWrapperListener
import com.qualaro.image.QualaroImageView
import com.qualaro.model.AddonSettings
import com.qualaro.model.AppConstants
import com.qualaro.model.OrderItem
import cart.CartCallback
import cart.CartHelper
import org.json.JSONObject
import translations.CartTranslations
import keys.CartJsonKey
import sources.CartSource
import utils.CurrencyUtils
import utils.LocaleUtils

/**
 * A custom view that displays a gift wrapper option in the cart.
 * Allows the user to add or remove a gift wrapper from the cart.
 */
class GiftWrapper(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    var binding: TemplateGiftWrapperBinding
    /**
     * Read only when a toggle really adds or removes the product, so setGiftWrapListerner must be
     * called before the user can change the checkbox; reading a lateinit before assignment throws.
     */
    lateinit var giftWrapperListerner: GiftWrapperListener

    init {
        binding = TemplateGiftWrapperBinding.inflate(
            LayoutInflater.from(context),
            this, true
        )
        // Runs last in init because setupView writes into the views of the binding created just
        // above.
        setupView()
    }

    private fun onGiftWrapCheckedChanged(
        givenProductForGiftWrapper: OrderItem,
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        // Both branches check the cart first: checking while the product is already in the cart,
        // or unchecking while it is absent, calls neither CartHelper nor the listener, yet the
        // labels are still refreshed below.
        if (isChecked) {
            val callback = CartCallback(context)
            if (!CartHelper.isInCart(givenProductForGiftWrapper)) {
                CartHelper.addToCart(
                    orderItem = givenProductForGiftWrapper,
                    cb = callback,
                    context = context,
                    sourceTag = CartSource.CART.value() + ":GiftWrapper"
                )
                giftWrapperListerner.onGiftWrapperAdded()
            }
        } else {
            if (CartHelper.isInCart(givenProductForGiftWrapper)) {
                val causeJson = JSONObject().apply {
                    put(CartJsonKey.CAUSE_OF_REMOVE.value(), "manual")
                }
                CartHelper.removeFromCart(
                    orderItem = givenProductForGiftWrapper,
                    sourceTag = CartSource.CART.value() + ":GiftWrapper",
                    causeOfRemoveJson = causeJson
                )
                giftWrapperListerner.onGiftWrapperRemoved()
            }
        }

        // Passes false because the checkbox already holds the new state and must not be written
        // back.
        updateGiftWrapperState(isChecked, false)
    }

    fun setupView() {
        if (AddonSettings.giftWrapperEnabled) {
            AddonSettings.giftWrapperProduct?.let { giftWrapperProduct ->
                giftWrapperProduct.quantity = 1
                giftWrapperProduct.imageUrl?.let { url ->
                    binding.imgGiftWrapper.loadImage(url)
                }
                updateGiftWrapperState(false, false)
                binding.tvGiftWrapTitle.setTextColor(Color.parseColor(AppConstants.BUY_BUTTON_COLOR))
                binding.tvGiftWrapPrice.setTextColor(Color.BLACK)
                binding.cbGiftWrapper.setOnCheckedChangeListener { buttonView, isChecked ->
                    onGiftWrapCheckedChanged(giftWrapperProduct, buttonView, isChecked)
                }
            }
        }
        // Evaluated outside the block above, so a disabled add-on or a missing product hides the
        // whole card.
        binding.cvGiftWrapper.visibility =
            if (AddonSettings.giftWrapperEnabled && AddonSettings.giftWrapperProduct != null) VISIBLE else GONE
    }

    /**
     * With checkboxStateChange true and a changed value, setting isChecked fires the listener from
     * setupView, so the cart path runs too; its isInCart checks leave the cart alone when it
     * already matches. The description row shows only while checked.
     */
    fun updateGiftWrapperState(checked: Boolean, checkboxStateChange: Boolean) {
        if (checkboxStateChange) {
            binding.cbGiftWrapper.isChecked = checked
        }
        binding.tvGiftWrapDescription.visibility = if (checked) VISIBLE else GONE
        if (checked) {
            binding.tvGiftWrapDescription.text = LocaleUtils.fetchTranslation(
                CartTranslations.addedDescription(),
                resources.getString(R.string.cart_page_gift_wrapper_label_gift_added_description)
            )
            binding.tvGiftWrapTitle.text = LocaleUtils.fetchTranslation(
                CartTranslations.addedTitle(),
                resources.getString(R.string.cart_page_gift_wrapper_label_gift_added_title)
            )
            binding.tvGiftWrapPrice.text =
                CurrencyUtils.getFormattedCurrency(AddonSettings.giftWrapperProduct.sellingPrice)
        } else {
            // Replaces the literal "{{Gift Amount}}" with the formatted price, so a label "Wrap
            // for {{Gift Amount}}" with a formatted price "5.00" becomes "Wrap for 5.00".
            val priceLabel = LocaleUtils.fetchTranslation(
                CartTranslations.priceLabel(),
                resources.getString(R.string.cart_page_gift_wrapper_label_gift_price)
            )!!
                .replace(
                    "{{Gift Amount}}",
                    CurrencyUtils.getFormattedCurrency(AddonSettings.giftWrapperProduct.sellingPrice)
                )

            binding.tvGiftWrapTitle.text = LocaleUtils.fetchTranslation(
                CartTranslations.title(),
                resources.getString(R.string.cart_page_gift_wrapper_label_gift_title)
            )
            binding.tvGiftWrapPrice.text = priceLabel
        }
    }

    fun setGiftWrapListerner(listerner: GiftWrapperListener) {
        giftWrapperListerner = listerner
    }
}
