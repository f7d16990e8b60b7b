/*
 * Shows a vertical list of addon cards, each able to combine a title, a nested list of data rows
 * and an HTML block. onBindViewHolder styles the title from the addon's title settings, applies
 * the config padding as margins, and hands "simpleList" addons to a DataItemAdapter. Addons marked
 * show with non-empty config content go through loadHtml. That method builds a page from config
 * fields, optionally runs it through LocaleUtils translation, and loads it into the row's WebView.
 * Rows are recycled, so each optional view is hidden first and re-shown only when its condition
 * holds.
 */
package app.addons

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.ui.AddonItemBinding

import com.qualaro.model.AddonSettings
import com.qualaro.robin.kotlin.customWidget.CustomTextView
import com.qualaro.robin.kotlin.logger

import models.AddonItem

import org.json.JSONArray

import utils.SessionInfo

import utils.LocaleUtils
import auth.RequestSigner

/**
 * Items are read by position and never modified; mContext and activity are passed on to each
 * nested DataItemAdapter.
 */
class AddonsAdapter(
    private val mContext: Context,
    private val addonsItem: List<AddonItem>,
    private val activity: FragmentActivity,
) : RecyclerView.Adapter<AddonsAdapter.AddonViewHolder>() {
    /**
     * The default arguments pull each view out of the binding, so callers pass only the binding.
     */
    class AddonViewHolder(
        itemView: AddonItemBinding,
        val tvTitle: CustomTextView = itemView.tvTitle,
        val dataAdapter: RecyclerView = itemView.rvAboutDatas,
        val htmlContent: WebView = itemView.tvHtmlContent,
        val aboutListLayout: ConstraintLayout = itemView.clAboutListLayout
    ) : RecyclerView.ViewHolder(itemView.root)

    /**
     * Runs JavaScript but blocks file access and the cache; the background is transparent so the
     * card shows behind the page.
     */
    @SuppressLint("ObsoleteSdkInt", "SetJavaScriptEnabled")
    private fun loadHtml(webView: WebView, addon: AddonItem){
        webView.visibility = View.VISIBLE
        webView.webChromeClient = WebChromeClient()
        webView.settings.allowFileAccessFromFileURLs = false
        webView.tag = addon.name
        webView.settings.allowFileAccess = false
        webView.setBackgroundColor(Color.TRANSPARENT)
        webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        webView.settings.javaScriptEnabled = true
        webView.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
        try {
            // The viewport meta always leads. finalHtml, when present, follows after a space, and
            // content is always appended last. For example, finalHtml "<b>A</b>" and content
            // "<p>B</p>" give meta + " <b>A</b><p>B</p>".
            var html = "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\" /> "
            if (addon.config?.finalHtml != null) {
                html =
                    "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\" /> ${addon.config.finalHtml}"
            }
            if (addon.config?.content != null) {

                html += addon.config.content
            }
            val modifiedHtml = if (AddonSettings.multiLanguageEnabled) {
                // addon.data is parsed as a JSON array. If it cannot be parsed, the exception is
                // caught below and nothing is loaded.
                LocaleUtils.translateHtml(html, JSONArray(addon.data))
            } else {
                html
            }
            // Empty base and history URLs; the markup is passed in directly rather than fetched.
            webView.loadDataWithBaseURL("", modifiedHtml, "text/html", "utf-8", "")
        } catch (e: Exception) {
            // Errors are logged and swallowed; the WebView was already made visible and keeps
            // whatever it last showed.
            logger.logException(e, false)
            e.printStackTrace()
        }
    }


    override fun onBindViewHolder(holder: AddonViewHolder, position: Int) {
        val addon = addonsItem[position]
        // title and showTitle must be non-null here, or the !! throws.
        if (addon.title?.showTitle!!) {
            holder.tvTitle.visibility = View.VISIBLE
            var title = RequestSigner.sanitize(addon.title.name)
            if (addon.title.translateKey != null) {
                // A translation replaces the sanitized name only when it comes back non-empty.
                val translatedTitle = LocaleUtils.fetchTranslation(addon.title.translateKey, "")
                if (translatedTitle.isNotEmpty()) {
                    title = translatedTitle
                }
            }
            title = title.replace(Regex("\n"), "")
            holder.tvTitle.text = title
            // textColor must be a colour string Color.parseColor accepts, and fontSize must be
            // non-null.
            holder.tvTitle.setTextColor(Color.parseColor(addon.title.textColor))
            holder.tvTitle.setTextSize(
                TypedValue.COMPLEX_UNIT_SP, addon.title.fontSize!!.toFloat()
            )
        } else {
            holder.tvTitle.visibility = View.GONE
        }
        if (addon.config?.padding != null) {
            holder.aboutListLayout.requestLayout()
            // The padding becomes equal margins on all four sides; the layout params must be
            // FrameLayout.LayoutParams or the cast throws.
            val p = SessionInfo.toPx(addon.config.padding)
            val params =
                holder.aboutListLayout.layoutParams as FrameLayout.LayoutParams
            params.setMargins(p, p, p, p)
        }
        // Hidden first because a recycled holder may still show the previous addon's list.
        holder.dataAdapter.visibility = View.GONE
        // This is a substring match, so any type containing "simpleList" gets a nested list.
        if (addon.type.contains("simpleList")) {
            val layoutManager = LinearLayoutManager(mContext)
            holder.dataAdapter.layoutManager = layoutManager
            val adapter = DataItemAdapter(mContext, addon.data?.toList(),activity,addon)
            holder.dataAdapter.adapter = adapter
            holder.dataAdapter.visibility = View.VISIBLE
        }
        // Hidden first for the same reason; finalHtml alone never shows the WebView, since
        // non-empty content is required.
        holder.htmlContent.visibility = View.GONE
        if (addon.show == true){
            if (addon.config?.content != null && addon.config.content.isNotEmpty()){
                loadHtml(holder.htmlContent, addon)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddonViewHolder {
        val binding =
            AddonItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AddonViewHolder(binding)
    }

    override fun getItemCount() = addonsItem.size
}
