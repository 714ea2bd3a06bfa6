// Stand-in for the Flutter engine's activity: draws nothing; flutterView maps each channel's name to its handler.
package io.flutter.app

import io.flutter.plugin.common.MethodChannel

open class FlutterActivity : android.app.Activity() {
    val flutterView: MutableMap<String, MethodChannel.MethodCallHandler> = mutableMapOf()
}
