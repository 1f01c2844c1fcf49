/*
 * Sets up process-wide state when the application starts. It registers install tracking, analytics
 * and crash reporting, tries to update the security provider and installs a default TLS socket
 * factory. It then applies the saved language and night mode and initializes logging, image
 * loading and the Koin dependency graph. The VideoApi for the first repository sync is resolved
 * from Koin, so startKoin has to run before it.
 */
package com.ixvilin.sanjab.core

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.preference.PreferenceManager

import androidx.appcompat.app.AppCompatDelegate

import com.ixvilin.sanjab.R
import com.facebook.drawee.backends.pipeline.Fresco
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.security.ProviderInstaller
import com.microsoft.appcenter.AppCenter
import com.microsoft.appcenter.analytics.Analytics
import com.microsoft.appcenter.crashes.Crashes

import api.VideoApi

import app.di.ApiClient
import app.di.SingletonModules
import app.di.ViewModelModules

import startup.ActivityTracker

import io.adtrace.sdk.AdTrace
import io.adtrace.sdk.AdTraceConfig
import io.adtrace.sdk.LogLevel

import java.security.KeyManagementException
import java.security.NoSuchAlgorithmException
import java.util.Locale

import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext

import app.repo.coroutines.VideoRepository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.koin.android.ext.android.get
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

import timber.log.Timber

class App : Application() {

    companion object {
        /**
         * The getter is synchronized. The instance is assigned only in onCreate, so it stays null
         * until the application has been created.
         */
        @get:Synchronized
        var instance: App? = null
    }

    /**
     * Private settings store that is read for language and theme. It is assigned in onCreate
     * before any read.
     */
    lateinit var shp: SharedPreferences

    override fun onCreate() {

        super.onCreate()

        instance = this

        val adTraceConfig = AdTraceConfig(this, "YOUR_ADTRACE_APP_TOKEN", "production")
        adTraceConfig.setLogLevel(LogLevel.VERBOSE)
        AdTrace.onCreate(adTraceConfig)
        registerActivityLifecycleCallbacks(ActivityTracker())

        shp = getSharedPreferences("APP_SETTING", Context.MODE_PRIVATE)

        AppCenter.start(this, Analytics::class.java, Crashes::class.java)

        // Each of the four caught failures is only printed, so startup continues without the
        // provider update.
        try {
            ProviderInstaller.installIfNeeded(applicationContext)
            val sslContext = SSLContext.getInstance("TLSv1.2")
            sslContext.init(null, null, null)
            sslContext.createSSLEngine()
        } catch (e: GooglePlayServicesRepairableException) {
            e.printStackTrace()
        } catch (e: GooglePlayServicesNotAvailableException) {
            e.printStackTrace()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: KeyManagementException) {
            e.printStackTrace()
        }

        // Sets the process-wide default socket factory for HttpsURLConnection. If setup fails, the
        // existing default stays in place.
        try {
            val tlsContext = SSLContext.getInstance("TLS")
            tlsContext.init(null, null, java.security.SecureRandom())
            HttpsURLConnection.setDefaultSSLSocketFactory(tlsContext.socketFactory)
        } catch (e: KeyManagementException) {
            e.printStackTrace()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }

        // set appLanguage
        val appLanguage = shp.getString("LANGUAGE", "fa")!!
        // A "locale" value in the default preferences takes precedence. For example, if LANGUAGE
        // is "en" and locale is "de", German is used. If neither value is set, the language falls
        // back to "fa".
        val defaultLanguage = PreferenceManager.getDefaultSharedPreferences(this).getString("locale", appLanguage)
        val locale = Locale(defaultLanguage)
        Locale.setDefault(locale)
        // Only the locale is set on this new Configuration before it is applied to the application
        // resources.
        val configuration = Configuration()
        configuration.locale = locale
        resources.updateConfiguration(configuration, resources.displayMetrics)


        // set darkMode
        val appTheme = shp.getString("THEME", "light")
        // Only the exact value "night" turns dark mode on. Any other or missing value gives light
        // mode.
        if ("night" == appTheme) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }

        Timber.plant(Timber.DebugTree())

        Fresco.initialize(this)

        applicationContext.setTheme(R.style.Theme_Sanjab_FullScreen)

        // The modules must be loaded here, because the get call below resolves VideoApi from this
        // graph.
        startKoin {
            // declare used Android context
            androidContext(this@App)

            // load required modules
            modules(listOf(ApiClient.gsonModule, SingletonModules.singletonModule, ApiClient.apiModule, ViewModelModules.viewModelModule, ApiClient.managerModule, ApiClient.preferencesModule, ApiClient.databaseModule))

        }

        val repo = VideoRepository(this, get<VideoApi>())
        // The sync runs on the main dispatcher, and onCreate returns without waiting for it to
        // finish.
        CoroutineScope(Dispatchers.Main).launch {
            repo.sync()
        }

    }

}
