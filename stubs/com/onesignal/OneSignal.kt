// Stand-in for the OneSignal push SDK: the builder chain runs and init() subscribes to nothing.
package com.onesignal

import android.content.Context

object OneSignal {
    enum class OSInFocusDisplayOption { Notification }

    fun startInit(context: Context) = Builder()

    class Builder {
        fun inFocusDisplaying(option: OSInFocusDisplayOption) = this
        fun unsubscribeWhenNotificationsAreDisabled(unsubscribe: Boolean) = this
        fun init() {}
    }
}
