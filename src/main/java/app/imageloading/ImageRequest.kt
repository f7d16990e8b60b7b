/*
 * Holds the settings of one image request as values fixed at construction, each read back through
 * an accessor method of the same name. Only context and lifecycle must be given. The rest default
 * to ARGB_8888 bitmaps, hardware bitmaps allowed, RGB565 refused and premultiplied alpha. Scaling
 * defaults to FIT, with the system file system and an enabled memory cache. Interceptors default
 * to the main immediate dispatcher, and fetching and decoding to IO.
 */
package app.imageloading

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ColorSpace
import android.graphics.drawable.Drawable
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import okio.FileSystem
import sizing.Scale

/**
 * An image request as ImageRequestFactory reads it. The target is a ViewTarget or any other target.
 */
class ImageRequest(
    private val context: Context,
    private val lifecycle: Lifecycle,
    private val target: Any? = null,
    private val bitmapConfig: Bitmap.Config = Bitmap.Config.ARGB_8888,
    private val colorSpace: ColorSpace? = null,
    private val transformations: List<Any> = emptyList(),
    private val allowHardware: Boolean = true,
    private val allowRgb565: Boolean = false,
    private val premultipliedAlpha: Boolean = true,
    private val scale: Scale = Scale.FIT,
    private val error: Drawable? = null,
    private val fallback: Drawable? = null,
    private val diskCacheKey: String? = null,
    private val fileSystem: FileSystem = FileSystem.SYSTEM,
    private val tags: Map<Class<*>, Any> = emptyMap(),
    private val interceptorDispatcher: CoroutineDispatcher = Dispatchers.Main.immediate,
    private val fetcherDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val decoderDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val memoryCachePolicy: CachePolicy = CachePolicy.ENABLED,
) {
    fun context(): Context = context

    fun lifecycle(): Lifecycle = lifecycle

    /**
     * Null when the request was built without a target.
     */
    fun target(): Any? = target

    fun bitmapConfig(): Bitmap.Config = bitmapConfig

    fun colorSpace(): ColorSpace? = colorSpace

    fun transformations(): List<Any> = transformations

    fun allowHardware(): Boolean = allowHardware

    fun allowRgb565(): Boolean = allowRgb565

    fun premultipliedAlpha(): Boolean = premultipliedAlpha

    fun scale(): Scale = scale

    /**
     * Null unless an error drawable was passed; there is no default.
     */
    fun error(): Drawable? = error

    fun fallback(): Drawable? = fallback

    /**
     * Null unless a key was passed.
     */
    fun diskCacheKey(): String? = diskCacheKey

    fun fileSystem(): FileSystem = fileSystem

    /**
     * Keyed by class; empty unless tags were passed.
     */
    fun tags(): Map<Class<*>, Any> = tags

    fun interceptorDispatcher(): CoroutineDispatcher = interceptorDispatcher

    fun fetcherDispatcher(): CoroutineDispatcher = fetcherDispatcher

    fun decoderDispatcher(): CoroutineDispatcher = decoderDispatcher

    fun memoryCachePolicy(): CachePolicy = memoryCachePolicy
}
