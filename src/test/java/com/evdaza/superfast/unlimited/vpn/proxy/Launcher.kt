/*
 * A JUnit run that finds the launcher activity from the manifest and starts it under Robolectric
 * with native graphics. It prints the activity's class, its visible texts and any activity it
 * started at once, then writes a 720 by 1280 PNG of its window.
 */
package com.evdaza.superfast.unlimited.vpn.proxy

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Not a test (surefire skips the name): `mvn -q test -Dtest=Launcher` starts the activity that the
 * manifest's MAIN/LAUNCHER intent names, prints its class and visible texts, and saves a screenshot.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Launcher {
    @Test
    fun start() {
        val context = RuntimeEnvironment.getApplication()
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        // queryIntentActivities is tried first and resolveActivity second; if neither finds an
        // activity, the run fails with the package name in the message.
        val info = context.packageManager.queryIntentActivities(intent, 0).firstOrNull()?.activityInfo
            ?: context.packageManager.resolveActivity(intent, 0)?.activityInfo
            ?: error("no MAIN/LAUNCHER activity in the manifest of ${context.packageName}")
        // The explicit component matches the intent to the class handed to buildActivity below.
        intent.setClassName(info.packageName, info.name)
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(info.name) as Class<out Activity>

        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        // Idling runs work posted during setup before the screen is read.
        shadowOf(Looper.getMainLooper()).idle()

        println("SCREEN " + activity.javaClass.name)
        val root = activity.window.decorView
        texts(root).forEach { println("TEXT " + it) }
        // A launcher activity that forwards at once, for example to a splash, shows up here as
        // STARTED.
        shadowOf(activity).nextStartedActivity?.let { println("STARTED " + it.component?.className) }

        // Robolectric runs no layout pass here, so the decor view is measured and laid out at
        // exactly 720 by 1280, which must match the bitmap size, before it is drawn.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 720, 1280)
        val bmp = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bmp))
        // The launcher.out system property sets the output path, with target/launch.png as the
        // default; missing parent folders are created.
        val out = File(System.getProperty("launcher.out", "target/launch.png"))
        out.parentFile?.mkdirs()
        out.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("SCREENSHOT " + out.absolutePath)
    }

    /** Texts of the visible TextViews under [view], in tree order. */
    private fun texts(view: View): List<String> {
        // A view that isn't VISIBLE drops its whole subtree, and a TextView with null or empty
        // text adds nothing.
        if (view.visibility != View.VISIBLE) return emptyList()
        val own = if (view is TextView && !view.text.isNullOrEmpty()) listOf(view.text.toString()) else emptyList()
        val children = if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else emptyList()
        return own + children
    }
}
