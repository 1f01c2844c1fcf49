package com.ixvilin.sanjab.data.model

import com.google.gson.annotations.SerializedName

/**
 * One genre of a video's "genres". id goes to video/GetListByAttribute as GenreId.
 */
data class GenreModel(
    @SerializedName("id")
    val id: String,
    @SerializedName("title")
    val title: String
)
