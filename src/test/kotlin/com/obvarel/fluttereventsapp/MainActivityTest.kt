/*
 * Runs MainActivity under Robolectric, calls its calendar channel handler directly with a Result
 * that records which callback fired, then checks any intent started.
 */
package com.obvarel.fluttereventsapp

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.text.SimpleDateFormat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * setup() runs the creation callbacks, so the handler must be registered by then; getValue
     * throws if it is not.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    /**
     * Stays empty if the handler calls neither callback.
     */
    private var reply = ""

    private fun invoke(method: String, arguments: Any?) = activity.flutterView.getValue("obvarel.io/calendar")
        .onMethodCall(MethodCall(method, arguments), object : MethodChannel.Result {
            override fun success(result: Any?) { reply = "success" }
            override fun notImplemented() { reply = "notImplemented" }
        })

    @Test fun addEventStartsCalendarEditOnThatDay() {
        invoke("addEvent", mapOf("eventDate" to "25/12/2026/Party, fun"))
        val intent = shadowOf(activity).nextStartedActivity
        // Only the day is compared, in the default time zone, so beginTime's time of day goes
        // unchecked.
        assertEquals("25/12/2026", SimpleDateFormat("dd/MM/yyyy").format(intent.getLongExtra("beginTime", 0)))
        assertEquals("Party, fun", intent.getStringExtra("title"))
        assertEquals("success", reply)
    }

    @Test fun otherMethodIsNotImplemented() {
        invoke("deleteEvent", null)
        assertEquals("notImplemented", reply)
        // Null means the unknown method started no activity.
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
