package com.ixvilin.sanjab.data.model

/**
 * A push notification handed from MainActivity to the home screen over EventBus: type is one of
 * NotificationType's names, data its argument (a link, a video id, an actor, a title...).
 */
data class NotificationModel(val data: String?, val type: String?)
