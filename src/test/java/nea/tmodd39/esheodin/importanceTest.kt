/*
 * Runs the importance splash under Robolectric, feeding purchases through the billing stub's
 * shared list, and checks which screen it opens next. Each test fills the list, calls splash() and
 * compares the started activity's class name; the list is cleared after every test so entries
 * never carry over.
 */
package nea.tmodd39.esheodin

import android.os.Looper
import android.widget.ImageView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import nea.tmodd39.*
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class importanceTest {
    @After
    fun forgetPurchases() = BillingClient.purchases.clear()

    // Runs the splash to its end: the six indicators are lit; returns the screen it opens.
    private fun splash(): String? {
        val activity = Robolectric.buildActivity(importance::class.java).setup().get()
        val main = shadowOf(Looper.getMainLooper())
        main.idleFor(Duration.ofMillis(500))
        val end = System.currentTimeMillis() + 20_000
        // Polls in 50 ms steps of real time, idling the main looper each round so posted work
        // runs, until the splash finishes itself or 20 seconds pass; a timeout does not fail here,
        // it leaves the asserts below to decide.
        while (!activity.isFinishing && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            main.idle()
        }
        for (id in listOf(R.id.app2, R.id.app3, R.id.app, R.id.app4, R.id.app5, R.id.app6)) {
            assertNotNull(activity.findViewById<ImageView>(id).drawable)
        }
        // With no started activity this returns null, which fails the caller's assertEquals.
        return shadowOf(activity).nextStartedActivity?.component?.className
    }

    @Test
    fun unpaidUserGetsPatterned() {
        BillingClient.purchases.add(Purchase(SONG, 2)) // pending
        // A purchased sku other than SONG must not count, and the SONG entry above is in state 2
        // rather than PURCHASED (1), so the user stays unpaid.
        BillingClient.purchases.add(Purchase("other", Purchase.PurchaseState.PURCHASED))
        assertEquals(patterned::class.java.name, splash())
    }

    @Test
    fun subscriberGetsEast() {
        BillingClient.purchases.add(Purchase(SONG, Purchase.PurchaseState.PURCHASED))
        assertEquals(east::class.java.name, splash())
    }
}
