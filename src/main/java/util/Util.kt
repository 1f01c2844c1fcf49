package util

/**
 * The app's addresses on other services (contact screen). Placeholders: the real ones are not in
 * the sources.
 */
object Util {
    const val TELEGRAM_URL = "https://t.me/videoapp_example"
    const val INSTAGRAM_URL = "https://www.instagram.com/videoapp_example"
    const val SUPPORT_EMAIL = "support@videoapp.example"
    const val SUPPORT_PHONE = "+98210000000"
}
