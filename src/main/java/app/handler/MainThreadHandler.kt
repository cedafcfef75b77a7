/*
 * Builds a Handler whose messages are posted asynchronously to a given Looper, and keeps a
 * companion HandlerContext on the main looper that is null if building it throws.
 */
package app.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

import app.handler.HandlerContext

abstract class MainThreadHandler {
    companion object {
        private val dispatcher: HandlerContext? =
            runCatching { HandlerContext(createHandler(Looper.getMainLooper())) }.getOrNull()

        @Volatile
        private var choreographer: Choreographer? = null

        @JvmStatic
        fun createHandler(looper: Looper): Handler = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
             Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper) as Handler
        } else {
            try {
                // Below API 28 the hidden three-argument constructor is looked up by reflection
                // and called with a null callback and true; only NoSuchMethodException falls back
                // to a plain Handler.
                val ctor =  Handler::class.java.getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType)
                ctor.newInstance(looper, null, true)
            } catch (e: NoSuchMethodException) { Handler(looper) }
        }
    }
}
