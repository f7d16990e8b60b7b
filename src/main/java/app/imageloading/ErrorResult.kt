package app.imageloading

import android.graphics.drawable.Drawable

/** A failed request and the drawable to show for it, if any. */
class ErrorResult(
    val drawable: Drawable?,
    val request: ImageRequest,
    val throwable: Throwable,
) : ImageResult()
