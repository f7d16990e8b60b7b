/*
 * Shows one row per DeliveryLimit with a weekday label, a day-month label, a radio button and slot
 * text. onBindViewHolder sizes each row, binds its labels, applies the selection style and then
 * the availability rules, so a day-off or passed-cutoff state dims and disables the row after the
 * selection style is set. Tapping a row flips that limit's isSelected flag, rebinds all rows and
 * notifies the optional SlotSelectionListener. updateSettings replaces the cutoff hour and day-off
 * value and rebinds every row.
 */
package app.ellebex.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.R
import com.qualaro.image.QualaroImageView
import com.qualaro.model.AppConstants
import com.qualaro.widget.other.FontTextView
import delivery.DeliveryLimit
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.min
import utils.LocaleUtils
import utils.SessionInfo

/**
 * Rows are read from limitList by position, and toggleSelection changes their isSelected flag in
 * place. pdCutoff is compared with the current hour of day, and a value of 0 or less turns off the
 * cutoff check.
 */
class ElleBexSlotAdapter(
    private val mContext: Context,
    private val limitList: List<DeliveryLimit>,
    private var pdCutoff: Int,
    private var pdDayoff: String
) : RecyclerView.Adapter<ElleBexSlotAdapter.SlotViewHolder>() {

    /**
     * Stays null until setSelectionListener is called; until then, taps change the selection
     * without any callback.
     */
    private var listener: SlotSelectionListener? = null
    /**
     * Disables today's slot once the current hour reaches pdCutoff. For example, with pdCutoff 14
     * the slot is disabled at 14:05 but stays active at 13:59. Both dates are formatted with the
     * same pattern, so only the day is compared.
     */
    @SuppressLint("SimpleDateFormat")
    private fun markCutOffIfPast(holder: SlotViewHolder, detail: DeliveryLimit) {
        try {
            val dateFormat = SimpleDateFormat("dd/MMM/yyyy", Locale.ENGLISH)
            val inputDateFormat = SimpleDateFormat("dd/MMM/yyyy", Locale.ENGLISH)
            val timeFormat = SimpleDateFormat("HH", Locale.ENGLISH)
            val currentDate = dateFormat.format(Date())
            val parsedDate = inputDateFormat.parse(detail.date)
            if (parsedDate != null) {
                val dateStr = dateFormat.format(parsedDate)
                val currentTime = timeFormat.format(Date())
                // Both dates and the hour use the device's default time zone; toInt() is safe
                // because the "HH" pattern always gives two digits.
                if (currentDate == dateStr && pdCutoff > 0 && currentTime.toInt() >= pdCutoff) {
                    // Passing false skips the day-off icon and text and keeps only the dimmed,
                    // disabled styling.
                    applyDayOffState(holder, false, "")
                }
            }
        } catch (e: Exception) {
            // A date that can't be parsed lands here, and the slot stays enabled.
            e.printStackTrace()
        }
    }

    /**
     * For a day off, hides the radio button and shows either an image, when the translated text is
     * an image URL, or the date and slot text. In every case it dims the text colours and disables
     * the slot layout, so taps no longer reach toggleSelection.
     */
    private fun applyDayOffState(holder: SlotViewHolder, isDayOff: Boolean, displayText: String) {
        try {
            if (isDayOff) {
                holder.radioButton.visibility =View.GONE
                val offText = LocaleUtils.fetchTranslation(displayText, "Day off")

                if (SessionInfo.isImageUrl(offText)) {
                    holder.disabledIcon.loadImage(offText)
                    holder.disabledIcon.visibility = View.VISIBLE
                    holder.dateView.visibility = View.GONE
                    holder.slotView.visibility = View.GONE
                } else {
                    holder.disabledIcon.visibility = View.GONE
                    holder.dateView.visibility = View.VISIBLE
                    holder.slotView.visibility = View.VISIBLE
                }

                holder.slotView.text = LocaleUtils.fetchTranslation(displayText, "Day off")
            }

            // Reads the current colours before changing them, so the alpha applies to whatever
            // bindDateLabels set. Alpha 120 of 255 leaves an opaque colour about 47% opaque.
            val slotTextColors = holder.slotView.textColors
            val dayTextColors = holder.dayView.textColors
            val dateTextColors = holder.dateView.textColors

            holder.slotView.background = null
            holder.slotView.setTextColor(slotTextColors.withAlpha(120))
            holder.dayView.setTextColor(dayTextColors.withAlpha(120))
            holder.dateView.setTextColor(dateTextColors.withAlpha(120))

            // The radio tint is taken from the dimmed date colour, which replaces any accent tint
            // from setSelectedStyle.
            holder.radioButton.buttonTintList = dateTextColors.withAlpha(120)
            holder.slotLayout.isEnabled = false

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * Parses a dd/MMM/yyyy string. With asWeekday it returns the short weekday in the selected app
     * language; otherwise it returns "dd MMM" in the device default locale. A null parse result
     * gives an empty string, and a malformed string throws ParseException to the caller.
     */
    @SuppressLint("SimpleDateFormat")
    private fun formatDate(date: String, asWeekday: Boolean): String {
        val parsedDate = SimpleDateFormat("dd/MMM/yyyy", Locale.ENGLISH).parse(date)
        if (parsedDate != null) {
            if (asWeekday)
                return SimpleDateFormat("EEE", Locale(LocaleUtils.getselectedLanguage())).format(parsedDate)
            else
                return SimpleDateFormat("dd MMM").format(parsedDate)
        }
        return ""
    }

    /**
     * Takes the screen width, adds 130 px when there are more than four limits, and caps the
     * result at the screen height. For example, a 1080×2340 screen with 6 limits gives min(1210,
     * 2340) = 1210.
     */
    private fun computeSlotWidth(context: Context): Int {
        val dm = context.resources.displayMetrics
        val adjustedWidth = dm.widthPixels + (if (limitList.size > 4) 130 else 0)
        return min(adjustedWidth, dm.heightPixels)
    }

    private fun applyAvailability(holder: SlotViewHolder, deliveryDetail: DeliveryLimit) {
        // Day-off rows skip the cutoff check, and the cutoff check only runs for working days.
        if (deliveryDetail.isItOffDay) {
            applyDayOffState(holder, true, deliveryDetail.displayText)
        } else {
            markCutOffIfPast(holder, deliveryDetail)
        }
    }

    private fun applySelection(holder: SlotViewHolder, deliveryDetail: DeliveryLimit) {
        if (deliveryDetail.isSelected) setSelectedStyle(holder, true)
        else setSelectedStyle(holder, false)
    }

    private fun applySlotWidth(holder: SlotViewHolder) {
        val parentWidth = computeSlotWidth(mContext)
        // Each row gets a quarter of computeSlotWidth, so about four rows fit across. In the
        // example above that is 1210 / 4 = 302 px; with four or fewer limits on a 1080 px screen
        // it is 270 px.
        val itemWidth = parentWidth / 4
        holder.slotLayout.layoutParams = ConstraintLayout.LayoutParams(itemWidth, ConstraintLayout.LayoutParams.WRAP_CONTENT)
        val params = holder.slotLayout.layoutParams as ConstraintLayout.LayoutParams
        holder.slotLayout.layoutParams = params
        params.width = itemWidth
        holder.slotLayout.setPadding(5, 5, 5, 5)
        holder.slotLayout.requestLayout()
    }

    private fun bindDateLabels(holder: SlotViewHolder, detail: DeliveryLimit) {
        val day = formatDate(detail.date, true)
        val date = formatDate(detail.date, false)

        holder.dayView.apply {
            text = day
            setAllCaps(true)
            // Uses the configured hex colour when one is set, otherwise the resource colour;
            // Color.parseColor throws on a malformed hex string.
            if (AppConstants.PRIVATE_DELIVERY_DATE_TEXT_COLOR.isNotEmpty()) {
                setTextColor(Color.parseColor(AppConstants.PRIVATE_DELIVERY_DATE_TEXT_COLOR))
            } else {
                setTextColor(ContextCompat.getColor(mContext, R.color.private_delivery_text_color))
            }
        }
        holder.dateView.apply {
            text = date
            if (AppConstants.PRIVATE_DELIVERY_DATE_TEXT_COLOR.isNotEmpty()) {
                setTextColor(Color.parseColor(AppConstants.PRIVATE_DELIVERY_DATE_TEXT_COLOR))
            } else {
                setTextColor(ContextCompat.getColor(mContext, R.color.private_delivery_text_color))
            }
        }
    }

    /**
     * Only this slot is flipped. Others keep their isSelected; every row is rebound with fresh
     * views, as in updateSettings, so the style updates at once and no old row view is kept.
     */
    private fun toggleSelection(limit: DeliveryLimit) {
        limit.isSelected = !limit.isSelected
        notifyDataSetChanged()
        // notifyDataSetChanged only schedules the rebind, so the listener runs first, and it
        // already sees the flipped isSelected value.
        if (limit.isSelected) listener?.onSlotSelected(limit)
        else listener?.onSlotDeselected(limit)
    }

    override fun getItemCount(): Int = limitList.size

    override fun onBindViewHolder(holder: SlotViewHolder, position: Int) {
        // force re-render this row instead of reusing old view data
        holder.setIsRecyclable(false)
        val limit = limitList[position]

        applySlotWidth(holder)
        // The listener captures this row's limit object and is set again on every bind.
        holder.slotLayout.setOnClickListener { toggleSelection(limit) }
        bindDateLabels(holder, limit)
        applySelection(holder, limit)
        // Availability runs last, so dimming and disabling sit on top of the selection state; a
        // selected slot past its cutoff stays checked but disabled.
        applyAvailability(holder, limit)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SlotViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.template_private_delivery_slot_list, parent, false)
        return SlotViewHolder(view)
    }

    /**
     * isSelected sets the radio's checked state, and the accent tint only
     * when selected.
     */
    fun setSelectedStyle(holder: SlotViewHolder, isSelected: Boolean) {
        try {
            // mutate() gives this call its own drawable state, so colour changes don't spread to
            // other users of the same resource.
            val drawable = ContextCompat.getDrawable(mContext, R.drawable.rounded_quantity_border)!!.mutate() as GradientDrawable
            drawable.cornerRadius = 5f
            if (isSelected) {
                drawable.setColor(ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.black)))
                drawable.setStroke(0, Color.WHITE)
                holder.radioButton.isChecked = true
                // A malformed accent colour throws here and is caught below, which leaves the
                // radio checked but not tinted.
                holder.radioButton.buttonTintList = ColorStateList.valueOf(Color.parseColor(AppConstants.ACCENT_COLOR))
            } else {
                drawable.setColor(ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.light_grey)))
                drawable.setStroke(0, Color.WHITE)
                holder.radioButton.isChecked = false

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Each view is looked up once when the holder is created; the !! fails at creation if the
     * layout lacks one of these ids.
     */
    inner class SlotViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val dayView: FontTextView = itemView.findViewById(R.id.tv_day_view)!!
        val slotView: FontTextView = itemView.findViewById(R.id.tv_slot_view)!!
        val disabledIcon: QualaroImageView = itemView.findViewById(R.id.ivDisabledSlot)!!
        val radioButton: RadioButton = itemView.findViewById(R.id.rbSlotView)!!
        val dateView: FontTextView = itemView.findViewById(R.id.tv_date_view)!!
        val slotLayout: ConstraintLayout = itemView.findViewById(R.id.cl_slot_layout)!!
    }

    fun setSelectionListener(elleBexSlotSelectionListener: SlotSelectionListener) {
        this.listener = elleBexSlotSelectionListener
    }

    /**
     * toggleSelection calls this with the same limit object whose isSelected was just flipped.
     */
    interface SlotSelectionListener {
        fun onSlotSelected(limit: DeliveryLimit)
        fun onSlotDeselected(limit: DeliveryLimit)
    }


    fun updateSettings(cutOff: Int, dayOff: String) {
        try {
            this.pdCutoff = cutOff
            this.pdDayoff = dayOff
            // Every row is rebound, so the new cutoff hour applies to all rows at once.
            notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
