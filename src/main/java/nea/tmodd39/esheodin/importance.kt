/*
 * Shows a loading screen that checks the Play Billing subscription and then drives a fake progress
 * bar before leaving for one of two activities. onCreate connects the billing client, and once
 * setup returns OK, it queries subscriptions and sets subscribed. It then starts openEast or
 * openPatterned, which wait 500 ms and start a 70 ms timer. On each tick, the timer raises percent
 * and calls lightIndicators. When percent reaches 102, the timer closes billing, finishes this
 * activity and opens the chosen one. If setup does not return OK, no navigation is scheduled.
 */
package nea.tmodd39.esheodin

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.bumptech.glide.Glide

import kotlin.concurrent.timer

import nea.tmodd39.R
import nea.tmodd39.SONG
import nea.tmodd39.east
import nea.tmodd39.patterned

class importance : AppCompatActivity(), PurchasesUpdatedListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.romb_acti)
        Glide.with(this).load(R.drawable.l).into(findViewById<ImageView>(R.id.imgl))
        Glide.with(this).load(R.drawable.r).into(findViewById<ImageView>(R.id.imgr))

        // The activity registers itself as the purchases listener, and pending purchases are
        // enabled when the client is built.
        billing =
            BillingClient.newBuilder(this).enablePendingPurchases().setListener(this).build()

        billing.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    val purchasesResult = billing.queryPurchases(BillingClient.SkuType.SUBS)

                    purchasesResult.purchasesList?.forEach {
                        // Any single subscription with sku SONG in the PURCHASED state is enough,
                        // and entries that are pending or have another sku are ignored.
                        if (it.sku == SONG && it.purchaseState == Purchase.PurchaseState.PURCHASED) {
                            subscribed = true
                        }
                    }

                    if (subscribed) {
                        openEast()
                    } else {
                        openPatterned()
                    }
                }

            }


            override fun onBillingServiceDisconnected() {}

        })
    }


    /**
     * Starts at 0 and grows by 1 to 4 per tick, so reaching 102 takes between 26 and 102 ticks,
     * which is about 1.8 to 7.1 seconds at 70 ms each.
     */
    var percent = 0
    var subscribed = false


    /**
     * Reloads the lit icon into every view whose threshold has been passed, so a repeat call is
     * harmless. For example, percent 47 lights app2, app3 and app, in that order.
     */
    fun lightIndicators() {
        val app = R.drawable.ic_on

        if (percent >= 15) {
            Glide.with(baseContext).load(app).into(findViewById<AppCompatImageView>(R.id.app2))
        }

        if (percent >= 30) {
            Glide.with(baseContext).load(app).into(findViewById<AppCompatImageView>(R.id.app3))
        }

        if (percent >= 45) {
            Glide.with(baseContext).load(app).into(findViewById<AppCompatImageView>(R.id.app))
        }


        if (percent >= 60) {
            Glide.with(baseContext).load(app).into(findViewById<AppCompatImageView>(R.id.app4))
        }

        if (percent >= 75) {
            Glide.with(baseContext).load(app).into(findViewById<AppCompatImageView>(R.id.app5))
        }

        if (percent >= 90) {
            Glide.with(baseContext).load(app).into(findViewById<AppCompatImageView>(R.id.app6))
        }

        // Каждые 15 единиц прогресса включают ещё один индикатор
    }


    private fun openEast() {

        Handler(Looper.myLooper()!!).postDelayed({
            // The timer runs on a background daemon thread, so view and percent updates go through
            // runOnUiThread. Checking isDestroyed stops the ticks once the activity is gone.
            timer(initialDelay = 0, period = 70, name = "s", daemon = true) {
                if (isDestroyed) cancel() else runOnUiThread {
                    percent += (1..4).random()
                    lightIndicators()
                    // The threshold of 102 is above the last limit of 90, so all six indicators
                    // are lit before the screen leaves.
                    if (percent >= 102) {
                        cancel()
                        billing.endConnection(); finish()

                        startActivity(Intent(baseContext, east::class.java))

                    }

                }

            }
        }, 500)
    }

    /**
     * This is assigned in onCreate before the connection starts, and onDestroy and both timers
     * rely on it being set.
     */
    lateinit var billing: BillingClient

    override fun onDestroy() { super.onDestroy(); billing.endConnection() }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
    }

    private fun openPatterned() {

        // This follows the same timing and threshold as openEast and differs only in opening
        // patterned.
        Handler(Looper.myLooper()!!).postDelayed({
            timer(initialDelay = 0, period = 70, name = "s", daemon = true) {
                if (isDestroyed) cancel() else runOnUiThread {
                    percent += (1..4).random()
                    lightIndicators()
                    if (percent >= 102) {
                        cancel()
                        billing.endConnection(); finish()

                        startActivity(Intent(baseContext, patterned::class.java))

                    }

                }

            }
        }, 500)
    }


}
