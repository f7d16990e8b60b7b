/*
 * Bundles the decode settings as one immutable data class, so equals, hashCode and copy cover all
 * sixteen properties. Every property must be passed except networkCachePolicy.
 */
package app.imageloading

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ColorSpace
import kotlinx.coroutines.CoroutineDispatcher
import okio.FileSystem
import sizing.Scale
import sizing.Size

/** The settings an image is decoded with, made by ImageRequestFactory.createOptions. */
data class Options(
    val context: Context,
    val config: Bitmap.Config,
    val colorSpace: ColorSpace?,
    val size: Size,
    val scale: Scale,
    val allowInexactSize: Boolean,
    val allowRgb565: Boolean,
    val premultipliedAlpha: Boolean,
    val diskCacheKey: String?,
    val fileSystem: FileSystem,
    val tags: Map<Class<*>, Any>,
    val interceptorDispatcher: CoroutineDispatcher,
    val fetcherDispatcher: CoroutineDispatcher,
    val decoderDispatcher: CoroutineDispatcher,
    val memoryCachePolicy: CachePolicy,
    val networkCachePolicy: CachePolicy = CachePolicy.ENABLED,
) {
    /**
     * Returns the same value as the config property, through a method call.
     */
    fun config(): Bitmap.Config = config

    /**
     * ENABLED unless the constructor was given another policy.
     */
    fun networkCachePolicy(): CachePolicy = networkCachePolicy
}
