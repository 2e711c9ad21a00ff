/*
 * Supplies shared AppConfig defaults (theme, preferences name, secure flag, two mutable flags
 * starting false) and a user-agent suffix ending in the device API level.
 */
package unnamed

import android.os.Build

abstract class BaseConfig : AppConfig {
    override val themeResId = R.style.AppTheme
    override val prefsName = "ru.sgp.news.kr93.shared_prefs"
    protected val userAgentSuffix = "/3.26.2 (ru.sgp.news.kr93; build:3260273; ${Build.VERSION.SDK_INT})"
    override val isSecureEnabled = true
    override var isPremium: Boolean = false
    override var isSyncPending: Boolean = false
}
