// A stand-in for Google Play Billing 3.x, which no registry here serves: it answers unpaid.
package com.android.billingclient.api

import android.content.Context

class BillingClient {
    object BillingResponseCode { const val OK = 0 }
    object SkuType { const val SUBS = "subs" }

    class Builder {
        fun enablePendingPurchases() = this
        fun setListener(listener: PurchasesUpdatedListener) = this
        fun build() = BillingClient()
    }

    /**
     * Reports setup as OK at once on the calling thread; the real client connects to Google Play
     * asynchronously and can report errors.
     */
    fun startConnection(listener: BillingClientStateListener) =
        listener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK))

    fun queryPurchases(skuType: String) = Purchase.PurchasesResult(purchases.toList())

    fun endConnection() {}

    companion object {
        // The user's purchases: none, unless a test adds one.
        val purchases = mutableListOf<Purchase>()

        fun newBuilder(context: Context) = Builder()
    }
}

class BillingResult(val responseCode: Int)

class Purchase(val sku: String, val purchaseState: Int) {
    object PurchaseState { const val PURCHASED = 1 }
    class PurchasesResult(val purchasesList: List<Purchase>?)
}

interface BillingClientStateListener {
    fun onBillingSetupFinished(billingResult: BillingResult)
    fun onBillingServiceDisconnected()
}

interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?)
}
