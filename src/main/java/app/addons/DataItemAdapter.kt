/*
 * Renders the rows of one addon as a list. Each row's title is sanitized, replaced by a non-empty
 * translation when a key exists, and stripped of newlines. An icon is shown when the row has a
 * non-empty image URL. Font size, arrow, divider, colour and padding all come from the shared
 * parent config. Tapping a title wraps the row's name, value and type in a DataField and passes it
 * to ActionHelper.
 */
package app.addons

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import app.ui.DataItemBinding
import app.ui.DividerLayout

import com.qualaro.model.DataField

import models.AddonItem
import models.DataItem

import utils.ColorUtils
import utils.SessionInfo

import helpers.ActionHelper
import utils.LocaleUtils
import auth.RequestSigner

/**
 * Lists the rows of a "simpleList" addon. The parent addon's config drives font
 * size, colours, arrow, divider and padding for every row.
 */
class DataItemAdapter(private val mContext: Context, private val items: List<DataItem>?,private val activity: FragmentActivity,private val addon: AddonItem) :
    RecyclerView.Adapter<DataItemAdapter.DataItemViewHolder>() {

    class DataItemViewHolder(private val binding: DataItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val icon = binding.ivIcon
        val titleView = binding.tvDataTitle
        val arrow = binding.arrowImg
        val dividerLayout : DividerLayout = binding.dividerLayoutParent
    }

    /**
     * A null item yields a DataField whose three fields are all null.
     */
    private fun openItem(item: DataItem?,view:View){
            val field = DataField()
            field.name = item?.name
            field.value = item?.value
            field.type = item?.type
            ActionHelper.handle(activity, mContext, field, "")
    }

    override fun onBindViewHolder(holder: DataItemViewHolder, position: Int) {
        // items is only null when getItemCount reports 0, so no row is bound in that case.
        val data = items?.get(position)
        var title = RequestSigner.sanitize(data?.name)
        if (data != null) {
            if (data.translate_key != null) {
                val translatedTitle = LocaleUtils.fetchTranslation(data.translate_key, "")
                if (translatedTitle.isNotEmpty()) {
                    title = translatedTitle
                }
            }
        }
        title = title.replace(Regex("\n"), "")
        val icon = holder.icon
        // Visibility needs a non-empty URL, but loadImage runs for any non-null URL, including an
        // empty one.
        icon.visibility = if (data?.imageUrl != null && data.imageUrl.isNotEmpty()) View.VISIBLE else View.GONE
        if (data != null) {
            if (data.imageUrl != null) {
                icon.loadImage(data.imageUrl)
            }

        }
        holder.titleView.text = title
        // config and fontSize must be non-null or this throws; past this point config is
        // smart-cast, so the later reads skip the safe call.
        holder.titleView.setTextSize(
            TypedValue.COMPLEX_UNIT_SP, addon.config?.fontSize!!.toFloat()
        )
        // A null showArrow leaves the arrow as the layout or the previous bind left it;
        // showDivider below behaves the same way.
        if (addon.config.showArrow != null) {
            if (addon.config.showArrow == true) {
                holder.arrow.visibility = View.VISIBLE
            } else {
                holder.arrow.visibility = View.GONE
            }
        }
        if (addon.config.showDivider != null) {
            if (addon.config.showDivider == true) {
                holder.dividerLayout.divider.visibility = View.VISIBLE
            } else {
                holder.dividerLayout.divider.visibility = View.GONE
            }
        }
        // Colours that fail ColorUtils.isValidColor are skipped, so the title keeps its existing
        // colour.
        if (addon.config.textColor != null && ColorUtils.isValidColor(addon.config.textColor)){
            holder.titleView.setTextColor(Color.parseColor(addon.config.textColor))
        }
        if (addon.config.textPadding != null){
            holder.titleView.requestLayout()
            // textPadding is converted to pixels and applied as padding on all four sides of the
            // title.
            val p = SessionInfo.toPx(addon.config.textPadding)
            holder.titleView.setPadding(p,p,p,p)
        }
        // The listener is replaced on every bind so it always captures this position's data.
        holder.titleView.setOnClickListener {
            openItem(data,it)
        }
        // The last row never shows a divider below it
        if (items!!.size - 1 == position) {
            holder.dividerLayout.divider.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataItemViewHolder {
        val binding = DataItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DataItemViewHolder(binding)
    }

    /**
     * A null list counts as empty.
     */
    override fun getItemCount(): Int = items?.size ?: 0
}
