package app.enums

/** What a push notification opens; its name travels as the notification's "outPut". */
enum class NotificationType {
    LINK,
    PROFILE,
    MOVIE_DETAILS,
    MOVIE_LIST_ACTOR,
    MOVIE_LIST_TITLE,
    MOVIE_LIST_GENRE,
    MOVIE_LIST_TAG
}
