/*
 * Robolectric tests that run the app's activities in-process. Each test builds an activity with
 * start, taps views with tap, and reads the intents the shadowed activity recorded instead of
 * launching them. The tests cover the launcher entry, the draw screen passing six numbers to Klts,
 * how Klts maps numbers to ball drawables, and the scan round trip through a registered scanner
 * activity.
 */
package com.d.klt

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.widget.ImageView
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment.getApplication
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class KltTest {
    /**
     * setup() drives the activity to resumed and visible, so its views are ready to tap.
     */
    private fun <T : Activity> start(c: Class<T>, i: Intent? = null) = Robolectric.buildActivity(c, i).setup().get()

    private fun Activity.tap(id: Int) = findViewById<View>(id).performClick()

    /**
     * Yields the resource id that each of the six ImageViews' drawables was created from, in
     * layout order.
     */
    private fun Activity.balls() = listOf(R.id.kor01, R.id.kor02, R.id.kor03, R.id.kor04, R.id.kor05, R.id.kor06)
        .map { shadowOf(findViewById<ImageView>(it).drawable).createdFromResId }

    @Test
    fun launcherOpensMainThenTapOpensKltt() {
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.d.klt")
        assertEquals(MainActivity::class.java.name, getApplication().packageManager.resolveActivity(launch, 0)!!.activityInfo.name)
        val main = start(MainActivity::class.java)
        main.tap(R.id.button)
        assertEquals(Kltt::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun drawStartsKltsWithSixDistinctNumbers() {
        val kltt = start(Kltt::class.java)
        val draws = List(2) {
            kltt.tap(R.id.de)
            val i = shadowOf(kltt).nextStartedActivity
            assertEquals(Klts::class.java.name, i.component!!.className)
            // toSet drops duplicates first, so counting six values in 1..45 proves six distinct
            // numbers in range.
            i.getIntegerArrayListExtra("result")!!.toSet().also { assertEquals(6, it.filter { n -> n in 1..45 }.size) }
        }
        assertNotEquals(draws[0], draws[1])
    }

    @Test
    fun showsSortedBallsOrKeepsDefaults() {
        val six = Intent().putIntegerArrayListExtra("result", arrayListOf(45, 7, 1, 20, 3, 12))
        // The input is unsorted but the balls must be sorted, and ball ids are assumed
        // consecutive: 7 maps to kor_01 + 6.
        assertEquals(listOf(1, 3, 7, 12, 20, 45).map { R.drawable.kor_01 + it - 1 }, start(Klts::class.java, six).balls())
        val five = Intent().putIntegerArrayListExtra("result", arrayListOf(1, 2, 3, 4, 5))
        // Five numbers, or no intent at all, must leave all six balls on the default drawable.
        for (i in listOf(five, null)) assertEquals(List(6) { R.drawable.ball }, start(Klts::class.java, i).balls())
    }

    @Test
    fun scanToastsAndOpensResultOrToastsCancel() {
        val scanner = ComponentName("com.google.zxing.client.android", "Scan")
        val pm = shadowOf(getApplication().packageManager)
        pm.addActivityIfNotPresent(scanner)
        // The DEFAULT category lets the app's implicit SCAN intent resolve to this activity.
        pm.addIntentFilterForActivity(scanner, IntentFilter(SCAN).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        val kltt = start(Kltt::class.java)
        val url = "https://example.com/a"
        for ((code, toast, opened) in listOf(Triple(Activity.RESULT_OK, "스캔$url", url), Triple(Activity.RESULT_CANCELED, "취소", null), Triple(Activity.RESULT_OK, "스캔abc", null))) {
            kltt.tap(R.id.dc)
            val scan = shadowOf(kltt).nextStartedActivityForResult.intent
            assertEquals(SCAN, scan.action)
            // Resolution checking is off only for the case expecting a VIEW intent, since no
            // browser is registered.
            shadowOf(getApplication()).checkActivities(opened == null)
            shadowOf(kltt).receiveResult(scan, code, Intent().putExtra("SCAN_RESULT", toast.removePrefix("스캔")))
            assertEquals(toast, ShadowToast.getTextOfLatestToast())
            // takeIf yields null unless the started intent is a VIEW, so "abc" and cancel must
            // open nothing.
            assertEquals(opened, shadowOf(kltt).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW }?.dataString)
        }
    }

    private val SCAN = "com.google.zxing.client.android.SCAN"
}
