/*
 * Offers two actions under the banner ad. One button draws six distinct numbers from 1 to 45 and
 * starts Klts with them as the "result" extra. The other starts a barcode scan through
 * IntentIntegrator. The scan outcome returns through onActivityResult, which shows a toast and
 * then tries to open the scanned text as a URI.
 */
package com.d.klt

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.zxing.integration.android.IntentIntegrator

class Kltt : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_kltt)

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000")

        val adView = findViewById<AdView>(R.id.adView)
        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)



        // Picks 6 distinct numbers out of 1..45
        val mkResult = { ->
            var loto = (1..45).toMutableList()
            loto.shuffle()
            loto.subList(0, 6)
        }
        // mkResult runs again on each tap, so every launch of Klts gets a fresh draw. The sublist
        // is copied into an ArrayList because putIntegerArrayListExtra takes that type.
        findViewById<Button>(R.id.de).setOnClickListener {
            val i = Intent(this, Klts::class.java)
            i.putIntegerArrayListExtra("result", ArrayList(mkResult()));
            startActivity(i)
        }

        findViewById<Button>(R.id.dc).setOnClickListener {
            val integrator = IntentIntegrator(this)
            integrator.initiateScan()
        }
    }



    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // parseActivityResult gives null for results that did not come from the scanner, and those
        // go to the superclass.
        val result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data)
        if (result != null) {
            // Null contents ends with the first toast and opens nothing.
            if (result.contents == null) {
                Toast.makeText(this, "취소", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(this, "스캔" + result.contents, Toast.LENGTH_SHORT).show();

                // Any scanned text is opened with ACTION_VIEW if an app handles that URI.
                val uri : Uri = Uri.parse(result.contents)
                var intent = Intent(Intent.ACTION_VIEW, uri)
                // If no app can handle the URI, the exception is dropped, so the toast is the only
                // visible result.
                try { startActivity(intent) } catch (e: ActivityNotFoundException) {}
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }
}
