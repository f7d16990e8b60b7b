package loader

import app.imageloading.ImageRequest

/** The image loader as its request internals see it: it runs a request again when asked. */
interface ImageLoader {
    /**
     * Takes the request as is; there is no result to wait on.
     */
    fun enqueue(request: ImageRequest)
}
