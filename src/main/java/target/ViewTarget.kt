package target

import android.view.View

/** A request target that shows the image in a view. */
interface ViewTarget<T : View> {
    /**
     * T keeps the view's own type, so callers need no cast.
     */
    fun getView(): T
}
