package app.ads

/**
 * What happened to an ad in the player: it was shown (VISIT) or its button was pressed (CLICK).
 * type is the AdsActionType that Advertise/PostAdvertiseVisit records.
 */
enum class AdEventType(val type: Int) {
    VISIT(1),
    CLICK(2)
}
