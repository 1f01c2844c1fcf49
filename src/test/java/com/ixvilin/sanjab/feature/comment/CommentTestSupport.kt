package com.ixvilin.sanjab.feature.comment

import android.app.Activity
import android.content.Intent
import com.google.gson.Gson
import com.ixvilin.sanjab.data.model.VideoModel
import com.ixvilin.sanjab.feature.movie_details.call
import com.ixvilin.sanjab.server.ApiServer
import org.robolectric.Robolectric

/** The video as the server gives it, as the details screen hands it on. */
fun video(server: ApiServer, id: String): VideoModel =
    Gson().fromJson(call(server, "Video/GetVideoById", "VideoId=$id"), VideoModel::class.java)

/** Starts the activity with the video under KEY_EXTRA_DATA, as the details screen does. */
fun <T : Activity> openWithVideo(cls: Class<T>, video: VideoModel, extras: Intent.() -> Unit = {}): T =
    Robolectric.buildActivity(cls, Intent().putExtra("KEY_EXTRA_DATA", video).apply(extras)).setup().get()

/** The comments the server keeps for a video, first page, as JSON text. */
fun serverComments(server: ApiServer, videoId: String): String =
    call(server, "Video/GetVideoComment?videoId=$videoId&pageId=1", "")
