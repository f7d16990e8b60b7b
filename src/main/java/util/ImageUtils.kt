package util

import android.graphics.Bitmap
import android.os.Build
import android.os.Looper
import android.view.View
import app.R
import app.imageloading.ViewTargetRequestManager

object ImageUtils {
    /** The configs a transformation can draw into. */
    fun validTransformationConfigs(): Set<Bitmap.Config> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // RGBA_F16 exists from API 26 on, so it is offered only there.
            setOf(Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16)
        } else {
            setOf(Bitmap.Config.ARGB_8888)
        }

    /** The view's one manager: made on first use, kept as a tag on the view and listening to its attach state. */
    fun requestManager(view: View): ViewTargetRequestManager =
        synchronized(view) {
            // The lock on the view keeps two threads from making two managers for it.
            view.getTag(R.id.image_request_manager) as ViewTargetRequestManager?
                ?: ViewTargetRequestManager(view).also {
                    // The listener is added only when the manager is made, so a view never has two
                    // listening.
                    view.addOnAttachStateChangeListener(it)
                    view.setTag(R.id.image_request_manager, it)
                }
        }

    fun isMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()
}
