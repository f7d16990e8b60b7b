package util

import android.widget.ImageView
import app.imageloading.ImageRequest
import target.ViewTarget

object RequestUtils {
    /** An image view scales what it shows, so its requests may be decoded near the size; others get it exactly. */
    fun allowInexactSize(request: ImageRequest): Boolean {
        val target = request.target()
        // Any other target, including a view target of another view type, gets the exact size.
        return target is ViewTarget<*> && target.getView() is ImageView
    }
}
