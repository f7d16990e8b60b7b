package app.imageloading

/**
 * Returns the video frame time in microseconds, if one is set.
 */
fun Parameters.getVideoFrameMicros(): Long? = value("coil#video_frame_micros") as Long?

fun Parameters.getVideoFrameOption(): Int? = value("coil#video_frame_option") as Int?
