// Stand-in for the Flutter engine's method channel: a handler is kept in the messenger under the channel's name.
package io.flutter.plugin.common

class MethodCall(val method: String, val arguments: Any?)

class MethodChannel(val messenger: MutableMap<String, MethodCallHandler>, val name: String) {
    fun interface MethodCallHandler { fun onMethodCall(call: MethodCall, result: Result) }
    interface Result { fun success(result: Any?); fun notImplemented() }

    fun setMethodCallHandler(handler: MethodCallHandler) { messenger[name] = handler }
}
