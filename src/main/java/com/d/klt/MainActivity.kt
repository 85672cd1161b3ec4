/*
 * Entry screen: after it requests the banner ad, a tap on the image view with id button opens Kltt
 * without passing any data.
 */
package com.d.klt

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds

class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000")

        val adView = findViewById<AdView>(R.id.adView)
        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)




        // This activity is not finished on tap, so it remains below Kltt.
        findViewById<ImageView>(R.id.button).setOnClickListener {
            val i = Intent(this, Kltt::class.java)
            startActivity(i)
        }



    }
}
