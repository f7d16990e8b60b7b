package com.qualaro.image

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import coil.load

/** An image view that loads its image from a URL. */
class QualaroImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {
    fun loadImage(url: String) {
        // Uses Coil's load; a new call replaces any request still running for this view.
        load(url)
    }
}
