package com.ixvilin.sanjab.data.model

import com.google.gson.annotations.SerializedName

/**
 * One tag of Tag/GetList and of a video's "tags". tagId goes to video/GetListByAttribute as TagId
 * when the tag is opened.
 */
data class TagModel(
    @SerializedName("tagId")
    val tagId: String,
    @SerializedName("title")
    val title: String
)
