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
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private var notImplemented = false

    private fun invoke(method: String) = activity.flutterView.getValue("obvarel.io/calendar")
        .onMethodCall(MethodCall(method, mapOf("eventDate" to "25/12/2026/Party")), MethodChannel.Result { notImplemented = true })

    @Test fun addEventStartsCalendarEditOnThatDay() {
        invoke("addEvent")
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals("25/12/2026", SimpleDateFormat("dd/MM/yyyy").format(intent.getLongExtra("beginTime", 0)))
        assertEquals("Party", intent.getStringExtra("title"))
    }

    @Test fun otherMethodIsNotImplemented() {
        invoke("deleteEvent")
        assertEquals(true, notImplemented)
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
