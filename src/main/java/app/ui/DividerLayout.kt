package app.ui

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout

/** A row layout with a thin divider along its bottom edge. */
class DividerLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    val divider: View = View(context).apply { setBackgroundColor(Color.LTGRAY) }

    init {
        // One pixel tall, not dp. It is added first, so children added later draw over it.
        addView(divider, LayoutParams(LayoutParams.MATCH_PARENT, 1, Gravity.BOTTOM))
    }
}
