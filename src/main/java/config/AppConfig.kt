package config

/**
 * Build-time switches of the app.
 */
object AppConfig {
    /**
     * false: a user must log in on the splash screen before going on; the other screens' login
     * prompts then only follow a logout.
     */
    const val LOGIN_IS_OPTIONAL = false
}
