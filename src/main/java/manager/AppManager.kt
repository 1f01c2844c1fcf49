package manager

/**
 * The app-wide manager that ApiClient's manager module registers as a singleton. Nothing in the app
 * asks for it or calls a member of it yet.
 */
class AppManager
