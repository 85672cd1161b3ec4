/*
 * Shows six numbers as pictures. onCreate requests the banner ad, then reads the integer list
 * extra "result", sorts it ascending and passes it to updateLotoImage. updateLotoImage turns each
 * number into a drawable id by offsetting from the id that LotoImageStartId returns, and sets it
 * on one of six image views in order.
 */
package com.d.klt

import android.os.Bundle
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds

class Klts : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_klts)

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000")

        val adView = findViewById<AdView>(R.id.adView)
        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)

        // A missing extra gives null and the chain stops, so the views keep whatever the layout
        // set.
        intent.getIntegerArrayListExtra("result")?.sortedBy { it }?.let {
            updateLotoImage(it)
        }
    }

    fun updateLotoImage(result: List<Int>) {
        // With fewer than six numbers no view changes, and entries after the sixth are ignored.
        if (result.size < 6) return

        // Ball drawables are consecutive resource ids starting at kor_01
        findViewById<ImageView>(R.id.kor01).setImageResource(LotoImageStartId() + (result[0] - 1))
        // Number n maps to start id plus n minus 1, so a value of 7 picks the id six past kor_01.
        findViewById<ImageView>(R.id.kor02).setImageResource(LotoImageStartId() + (result[1] - 1))
        findViewById<ImageView>(R.id.kor03).setImageResource(LotoImageStartId() + (result[2] - 1))
        findViewById<ImageView>(R.id.kor04).setImageResource(LotoImageStartId() + (result[3] - 1))
        findViewById<ImageView>(R.id.kor05).setImageResource(LotoImageStartId() + (result[4] - 1))
        findViewById<ImageView>(R.id.kor06).setImageResource(LotoImageStartId() + (result[5] - 1))

    }

    fun LotoImageStartId(): Int {
        return  R.drawable.kor_01
    }
}
