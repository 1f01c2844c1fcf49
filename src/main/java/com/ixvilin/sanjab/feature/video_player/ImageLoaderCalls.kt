package com.ixvilin.sanjab.feature.video_player

import android.content.Context
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import app.image.ImageLoader

// The player calls ImageLoader's static loaders on its injected instance, which Kotlin reaches only
// through these.

internal fun ImageLoader.loadImage(imageView: ImageView, url: String?, context: Context) =
    ImageLoader.loadImage(imageView, url.orEmpty(), context)

internal fun ImageLoader.loadResourceImageFromActivity(imageView: ImageView, resId: Int, activity: AppCompatActivity) =
    ImageLoader.loadResourceImageFromActivity(imageView, resId, activity)
