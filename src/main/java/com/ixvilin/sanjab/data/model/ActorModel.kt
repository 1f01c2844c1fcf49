package com.ixvilin.sanjab.data.model

import com.google.gson.annotations.SerializedName

/**
 * One actor of a home section's or a video's "actors". A push message that opens an actor's list
 * builds one from the id and an empty title alone, so imageUrl may be null.
 */
data class ActorModel(
    @SerializedName("id")
    val id: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("imageUrl")
    val imageUrl: String? = null
)
