/*
 * Turns an ImageRequest and a resolved Size into decoding Options, and builds a request's error
 * result and lifecycle delegate. createOptions picks the bitmap config using the shared
 * hardware-bitmap checker's main-thread rule with the target size. normalizeOptions later
 * re-checks that config with the checker's worker-thread rule and disables network reads while
 * offline. A hardware config falls back to ARGB_8888 whenever the request, its transformations,
 * its view or the checker rules it out.
 */
package app.imageloading

import android.graphics.Bitmap
import androidx.annotation.WorkerThread
import coil.request.NullRequestDataException
import kotlinx.coroutines.Job
import loader.ImageLoader
import sizing.Dimension
import sizing.Scale
import sizing.Size
import target.ViewTarget
import util.BitmapUtils
import util.HardwareBitmapChecker
import util.HardwareBitmapCheckers
import util.ImageUtils
import util.Logger
import util.RequestUtils
import util.SystemCallbacks

class ImageRequestFactory(
    private val imageLoader: ImageLoader,
    private val systemCallbacks: SystemCallbacks,
    logger: Logger?,
) {
    private val hardwareBitmaps: HardwareBitmapChecker = HardwareBitmapCheckers.create(logger)
    @WorkerThread
    private fun canUseConfig(options: Options): Boolean {
        // Non-hardware configs pass without consulting the checker; only a hardware config depends
        // on allowOnWorkerThread.
        return !BitmapUtils.isHardware(options.config()) || hardwareBitmaps.allowOnWorkerThread()
    }

    private fun canUseHardware(request: ImageRequest, size: Size): Boolean {
        if (!BitmapUtils.isHardware(request.bitmapConfig())) {
            return true
        }
        // A hardware config must pass both the request and view checks of isConfigValid and the
        // checker's size-based main-thread rule.
        return isConfigValid(request, request.bitmapConfig()) && hardwareBitmaps.allowOnMainThread(size)
    }

    private fun isSupportedByRequest(request: ImageRequest): Boolean {
        // With no transformations any config passes; with transformations the config must be in
        // validTransformationConfigs, or createOptions falls back to ARGB_8888.
        return request.transformations().isEmpty() ||
            ImageUtils.validTransformationConfigs().contains(request.bitmapConfig())
    }

    fun createErrorResult(
        request: ImageRequest,
        throwable: Throwable,
    ): ErrorResult {
        // A NullRequestDataException prefers the fallback drawable and uses the error drawable
        // only when fallback is null; every other failure uses the error drawable.
        val drawable =
            if (throwable is NullRequestDataException) {
                request.fallback() ?: request.error()
            } else {
                request.error()
            }
        return ErrorResult(drawable, request, throwable)
    }

    fun isConfigValid(
        request: ImageRequest,
        requestedConfig: Bitmap.Config,
    ): Boolean {
        // Short circuit if we don't need hardware bitmaps.
        if (!BitmapUtils.isHardware(requestedConfig)) {
            return true
        }

        // Check the request doesn't explicitly disallow hardware bitmaps.
        if (!request.allowHardware()) {
            return false
        }

        // Only a ViewTarget exposes a view to inspect: an attached view without hardware
        // acceleration rejects the hardware config, while detached views and other targets pass.
        val target = request.target()
        if (target is ViewTarget<*>) {
            val view = target.getView()
            if (view.isAttachedToWindow && !view.isHardwareAccelerated) {
                return false
            }
        }
        return true
    }

    fun createOptions(
        request: ImageRequest,
        size: Size,
    ): Options {
        // Example: a hardware config with no transformations is kept only if canUseHardware also
        // passes for this size; otherwise ARGB_8888 is used.
        val config =
            if (isSupportedByRequest(request) && canUseHardware(request, size)) {
                request.bitmapConfig()
            } else {
                Bitmap.Config.ARGB_8888
            }

        // The request's scale applies only when both dimensions are defined; a Size with an
        // Undefined width or height gets Scale.FIT.
        val scale =
            if (size.width() != Dimension.Undefined && size.height() != Dimension.Undefined) {
                request.scale()
            } else {
                Scale.FIT
            }

        // RGB_565 is allowed only when the request opts in, there are no transformations and the
        // chosen config is not ALPHA_8.
        val allowRgb565 =
            request.allowRgb565() &&
                request.transformations().isEmpty() &&
                config != Bitmap.Config.ALPHA_8

        return Options(
            context = request.context(),
            config = config,
            colorSpace = request.colorSpace(),
            size = size,
            scale = scale,
            allowInexactSize = RequestUtils.allowInexactSize(request),
            allowRgb565 = allowRgb565,
            premultipliedAlpha = request.premultipliedAlpha(),
            diskCacheKey = request.diskCacheKey(),
            fileSystem = request.fileSystem(),
            tags = request.tags(),
            interceptorDispatcher = request.interceptorDispatcher(),
            fetcherDispatcher = request.fetcherDispatcher(),
            decoderDispatcher = request.decoderDispatcher(),
            memoryCachePolicy = request.memoryCachePolicy(),
        )
    }

    fun createRequestDelegate(
        initialRequest: ImageRequest,
        job: Job,
    ): RequestDelegate {
        val lifecycle = initialRequest.lifecycle()
        val target = initialRequest.target()
        // View targets get a delegate holding the loader and request so it can re-enqueue later;
        // other targets get a BaseRequestDelegate built from the lifecycle and job alone.
        return if (target is ViewTarget<*>) {
            LifecycleRequestDelegate(imageLoader, initialRequest, target, lifecycle, job)
        } else {
            BaseRequestDelegate(lifecycle, job)
        }
    }

    fun normalizeOptions(options: Options): Options {
        var config = options.config()
        var changed = false
        var networkCachePolicy = options.networkCachePolicy()

        // A hardware config that the worker-thread rule rejects is replaced with ARGB_8888.
        if (!canUseConfig(options)) {
            config = Bitmap.Config.ARGB_8888
            changed = true
        }

        // While offline network reads are disabled for this request; cached images stay usable.
        if (options.networkCachePolicy().isEnabled() && !systemCallbacks.isOnline()) {
            networkCachePolicy = CachePolicy.DISABLED
            changed = true
        }

        // Both changes go into one copy; when neither applied, the same Options instance is
        // returned.
        return if (changed) {
            options.copy(
                config = config,
                networkCachePolicy = networkCachePolicy,
            )
        } else {
            options
        }
    }
}
