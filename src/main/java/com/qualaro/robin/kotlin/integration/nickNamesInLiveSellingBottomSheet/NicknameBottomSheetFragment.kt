/*
 * Bottom sheet that asks for a chat nickname during live selling. onCreate sets the sheet style,
 * onCreateView inflates the binding, and onViewCreated fills labels and colors, pre-fills any
 * stored name, then wires the two buttons. Save with non-blank text stores the name under the
 * "NICK NAME" key through DebugLog.save and calls onComplete; blank text shows the hint as a
 * message and returns. Skip calls onComplete without storing anything, and nothing in this class
 * dismisses the sheet.
 */
package com.qualaro.robin.kotlin.integration.nickNamesInLiveSellingBottomSheet

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import databinding.FragmentNicknameBottomSheetBinding
import app.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.qualaro.model.AppConstants
import callbacks.NameInterface
import debug.DebugLog
import translations.NicknameTranslations
import utils.SessionInfo
import utils.LocaleUtils

// The default lets the system re-create the sheet without arguments after a configuration change;
// the callback is not restored then, so save and skip complete nothing.
class NicknameBottomSheetFragment(private var nameInterface: NameInterface? = null) : BottomSheetDialogFragment() {
    /**
     * Set in onCreateView, so it is usable only from onViewCreated onward.
     */
    lateinit var binding: FragmentNicknameBottomSheetBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applied in onCreate because a DialogFragment's style has to be set before its dialog is
        // created.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent; the framework attaches the returned root itself.
        binding = FragmentNicknameBottomSheetBinding.inflate(
            LayoutInflater.from(context),
            null, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindTexts()
        setupClickListeners()
    }

    private fun onSaveClick(buttonView: View?) {
        // Blank means empty after trimming: "  " shows the message and stores nothing, while " Ann
        // " passes and is stored untrimmed as " Ann ".
        if (binding.etNickName.text.toString().trim().isEmpty()) {
            context?.let {
                SessionInfo.showMessage(
                    context = it,
                    message = LocaleUtils.fetchTranslation(
                        NicknameTranslations.hint(),
                        resources.getString(R.string.live_sale_page_hint_nick_name)
                    )
                )
            }
            return
        }
        DebugLog.save("NICK NAME", binding.etNickName.text.toString())
        nameInterface?.onComplete()
    }

    private fun onSkipClick(buttonView: View?) {
        nameInterface?.onComplete()
    }

    fun setupClickListeners() {
        binding.btnSave.setOnClickListener { onSaveClick(it) }
        binding.tvSkip.setOnClickListener { onSkipClick(it) }
    }

    fun bindTexts() {
        binding.tvTitle.text = LocaleUtils.fetchTranslation(
            NicknameTranslations.title(),
            resources.getString(R.string.live_sale_page_what_should_we_call_you)
        )
        binding.etNickName.hint = LocaleUtils.fetchTranslation(
            NicknameTranslations.hint(),
            resources.getString(R.string.live_sale_page_hint_nick_name)
        )
        binding.tvAlternativeName.text = LocaleUtils.fetchTranslation(
            NicknameTranslations.alternativeName(),
            resources.getString(R.string.live_sale_page_lable_alternative_name_for_chat)
        )
        binding.btnSave.setBackgroundColor(
            Color.parseColor(AppConstants.BUY_BUTTON_COLOR)
        )
        binding.btnSave.text = LocaleUtils.fetchTranslation(
            NicknameTranslations.saveAndContinue(),
            resources.getString(R.string.live_sale_page_button_save_and_continue)
        )
        binding.tvSkip.text = LocaleUtils.fetchTranslation(
            NicknameTranslations.skip(),
            resources.getString(R.string.live_sale_page_button_skip)
        )
        // The tinted drawable replaces the plain color set above; if context is null, bg is null
        // and the button ends up with no background.
        val bg = context?.let { ContextCompat.getDrawable(it, R.drawable.bg_varient_selected) }
        bg?.setTint(Color.parseColor(AppConstants.BUY_BUTTON_COLOR))
        binding.btnSave.background = bg
        // Reads back the value onSaveClick stored under the same key; the field is filled only
        // when that value is non-empty, otherwise the hint stays visible.
        val nickName = DebugLog.load("NICK NAME", AppConstants.EMPTY_STRING) as String
        if(nickName.isNotEmpty()){
            binding.etNickName.setText(nickName)
        }
    }
}
