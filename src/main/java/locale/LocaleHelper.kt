package locale

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * Applies the stored app language to a context's resources, as App does at start.
 */
object LocaleHelper {
    fun setLocale(context: Context, language: String) {
        val locale = Locale(language)
        Locale.setDefault(locale)
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        context.resources.updateConfiguration(configuration, context.resources.displayMetrics)
    }
}
