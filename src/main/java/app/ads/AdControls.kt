package app.ads

/**
 * The ad controls a player screen may hold (BaseVideoPlayerActivity.adControls); nothing sets one: the
 * player's ads are shown by its own overlay and VideoAdsDialog.
 */
interface AdControls
