/*
 * Bridges a Flutter screen to the device calendar. On create it sets up OneSignal notifications,
 * registers plugins and listens on a method channel. An "addEvent" call has its arguments parsed
 * into a map, and the "eventDate" entry goes to addEvent, which opens the calendar's event editor.
 * Any other method is answered as not implemented.
 */
package com.obvarel.fluttereventsapp

import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.onesignal.OneSignal
import io.flutter.app.FlutterActivity
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.GeneratedPluginRegistrant
import java.util.Calendar

class MainActivity() : FlutterActivity() {
    private val CHANNEL: String = "obvarel.io/calendar"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        OneSignal.startInit( this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init()

        GeneratedPluginRegistrant.registerWith(this)

        MethodChannel(flutterView, CHANNEL).setMethodCallHandler { call, result ->

            // Arguments arrive as the map's string form, e.g. "{key=value,...}"
            var eventDateString = call.arguments.toString().replace("{", "").replace("}", "")
            var eventDateMap = eventDateString.split(Regex(",(?= \\w+=)")).associate {
                // Pairs split at a comma before " key="; one without "=" gets an empty value.
                // Keys after the first keep the leading space of the ", "
                // separator.
                val (left, right) = it.split("=", limit = 2) + ""
                left to right
            }

            if (call.method == "addEvent") {

                // Only the first pair's key lacks a leading space. A missing entry becomes the
                // text "null".
                val myDate: String = eventDateMap["eventDate"].toString()
                addEvent(myDate)
                // Success is sent once the editor is launched, not when the user saves the event.
                result.success(null)
            } else {
                result.notImplemented()
            }

        }

    }

    // eventDate has the form day/month/year/title
    private fun addEvent(eventDate: String) {
        Log.i("info", "Adding event to calendar")
        // The limit of 4 keeps extra slashes inside the title. Trailing empty parts are dropped,
        // so "25/12/2020/Party" gives four parts.
        val dateTitleList = eventDate.split("/", limit = 4).dropLastWhile { it.isEmpty() }
        val dateTitleArray = dateTitleList.toTypedArray()
        val myEvent = Calendar.getInstance()
        val beginTime = Calendar.getInstance()
        // Calendar months count from zero, so "12" becomes 11. The time of day stays at the
        // current moment.
        beginTime.set(dateTitleArray[2].toInt(), dateTitleArray[1].toInt() - 1, dateTitleArray[0].toInt())
        val intent = Intent(Intent.ACTION_EDIT)
        intent.type = "vnd.android.cursor.item/event"
        intent.putExtra("beginTime", beginTime.timeInMillis)
        intent.putExtra("allDay", true)
        // COUNT=1 limits the daily rule to a single occurrence.
        intent.putExtra("rrule", "FREQ=DAILY;COUNT=1")
        intent.putExtra("eventLocation", "Sample Venue, 1 Example Road, Exampletown. AB1 2CD")
        intent.putExtra("title", dateTitleArray[3])
        startActivity(intent)
    }



}
