/*
 * Launches the app's launcher activity under Robolectric against the in-memory server, then saves
 * one picture of every window on screen and the texts they show. The server listens on the port of
 * the app's base URL, so the app's requests reach it, and it is stopped in finally even when the
 * launch throws. The window list is read from WindowManagerGlobal and put in order with the
 * activity's decor view first. Each window is then drawn in turn onto a bitmap the size of the
 * display, and texts are gathered from the shown views in the same order.
 */
package com.solneto.testing

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.TextView
import com.solneto.xbqcore.net.HttpUtils
import com.solneto.xbqserver.XbqServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command of the README (`mvn -B test -Dtest=StartApp`), not a test: with the server
 * stand-in up, it launches the manifest's launcher activity as Android does and writes what the
 * screen shows, the activity's window under its dialogs, to target/start/screen.png and its visible texts to
 * target/start/texts.txt.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val server = XbqServer.start(Uri.parse(HttpUtils.getBaseUrl()).port)
        try {
            val app = RuntimeEnvironment.getApplication()
            // Throws here if the manifest names no launcher activity for the package.
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            @Suppress("UNCHECKED_CAST")
            val launcher = Class.forName(launch.component!!.className) as Class<Activity>
            // setup() runs create, start, resume and makes the window visible; the idle after it
            // runs what the launch posted, so dialogs opened that way are in the window list when
            // it is read.
            val activity = Robolectric.buildActivity(launcher, launch).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            // mViews is private and holds the root view of each window added to the process,
            // dialogs included.
            val field = WindowManagerGlobal::class.java.getDeclaredField("mViews").apply { isAccessible = true }
            @Suppress("UNCHECKED_CAST")
            val windows = (field.get(WindowManagerGlobal.getInstance()) as List<View>).sortedBy { it != activity.window.decorView }
            val metrics = app.resources.displayMetrics
            val screen = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(screen)
            val texts = StringBuilder()
            windows.forEachIndexed { index, window ->
                if (index > 0) canvas.drawColor(0x99000000.toInt())
                canvas.save()
                // Every window is centred across; later windows are also centred down. A 900 px
                // dialog on a 1080 px screen starts 90 px from the left.
                canvas.translate((screen.width - window.width) / 2f, if (index > 0) (screen.height - window.height) / 2f else 0f)
                window.draw(canvas)
                canvas.restore()
                collectTexts(window, texts)
            }
            val dir = File("target/start").apply { mkdirs() }
            File(dir, "screen.png").outputStream().use { screen.compress(Bitmap.CompressFormat.PNG, 100, it) }
            File(dir, "texts.txt").writeText(texts.toString())
            println("start: ${launcher.name}, ${windows.size} window(s), written to ${dir.absolutePath}\n$texts")
        } finally {
            server.stop()
        }
    }

    private fun collectTexts(view: View, out: StringBuilder) {
        // isShown is false when the view or any ancestor is not visible, so a hidden subtree is
        // skipped whole.
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) out.append(view.text).append('\n')
        if (view is ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), out)
    }
}
