package com.ixvilin.sanjab.feature.comment.new_comment

import android.content.Context
import android.widget.ImageView
import app.image.ImageLoader

// ImageLoader's loaders are Java statics; this screen calls them on its injected instance.
internal fun ImageLoader.loadImage(imageView: ImageView, url: String, context: Context) =
    ImageLoader.loadImage(imageView, url, context)
