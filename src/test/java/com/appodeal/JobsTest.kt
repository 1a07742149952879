/*
 * Robolectric tests that run against a local HTTP server recording each request path, with the ads
 * server property pointing production code at that server. One test checks that the package-added
 * receiver reports only installs whose stored time is due. Another walks the consent form through
 * an error, loading, showing and a button click. The last round-trips CriteoMedia JSON through
 * Moshi with the URL adapter. A polling helper runs the main looper until a condition holds.
 */
package com.appodeal

import android.app.*
import android.content.Intent
import android.net.Uri
import com.appodeal.ads.AppodealPackageAddedReceiver
import com.appodeal.consent.*
import com.criteo.publisher.advancednative.*
import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpServer
import java.net.*
import java.util.Vector
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.shadows.*

@RunWith(RobolectricTestRunner::class)
class JobsTest {
  // Synchronized list, because the server's handler thread appends to it while the test thread
  // reads it.
  private val requests = Vector<String>()

  init {
    // Port 0 picks a free port, and the property is set after start so that the real bound port is
    // used.
    HttpServer.create(InetSocketAddress("localhost", 0), 0).apply {
      createContext("/") {
        requests += it.requestURI.toString()
        // A length of -1 sends no body, so the caller's readText gets an empty string.
        it.sendResponseHeaders(200, -1)
      }
      start()
      System.setProperty("ads.server", "http://localhost:${address.port}")
    }
  }

  private fun until(done: () -> Boolean) {
    // Polls up to 500 times, 10 ms apart (about 5 s), running pending main-looper tasks before
    // each check, and fails if the condition never holds.
    repeat(500) { ShadowLooper.idleMainLooper(); if (done()) return; Thread.sleep(10) }
    fail()
  }

  @Test fun receiverReportsDueInstallOnly() {
    val context = RuntimeEnvironment.getApplication()
    AppodealPackageAddedReceiver().register(context)
    val tracking = context.getSharedPreferences("InstallTracking", 0)
    // 0 is already past, while Long.MAX_VALUE is never reached; com.untracked is given no entry at
    // all.
    tracking.edit().putLong("com.due", 0).putLong("com.later", Long.MAX_VALUE).commit()
    listOf("com.later", "com.untracked", "com.due").forEach {
      context.sendBroadcast(Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:$it")))
    }
    // Waits until the due entry is removed and at least one request has arrived.
    until { "com.due" !in tracking && requests.isNotEmpty() }
    // The extra pause gives any wrong request for the other packages time to arrive before the
    // exact-list check.
    Thread.sleep(200)
    assertEquals(listOf("/install?package=com.due"), requests)
    assertTrue("com.later" in tracking)
  }

  @Test fun consentFormLoadsShowsAndCloses() {
    val events = Vector<Any>()
    val form = ConsentForm(Robolectric.setupActivity(Activity::class.java), object : IConsentFormListener {
      override fun onConsentFormLoaded(consentForm: ConsentForm) { events += "loaded" }
      override fun onConsentFormOpened() { events += "opened" }
      override fun onConsentFormClosed(consent: Consent) { events += consent.status }
      override fun onConsentFormError(error: ConsentManagerError) { events += "error" }
    })
    // Showing before loading must produce an error, which is the first expected event.
    form.show()
    form.load()
    until { form.isLoaded }
    form.show()
    until { form.isShowing }
    // Clicking the positive button sets PERSONALIZED, and the closed callback must then report
    // that status as the last event.
    ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    until { !form.isShowing }
    assertEquals(listOf("error", "loaded", "opened", Consent.Status.PERSONALIZED), events)
  }

  @Test fun criteoMediaReadsAndWritesJson() {
    val json = """{"imageUrl":"https://localhost/ad.png"}"""
    val adapter = Moshi.Builder().add(URLAdapter()).build().adapter(CriteoMedia::class.java)
    assertEquals(CriteoMedia.create(URL("https://localhost/ad.png")), adapter.fromJson(json))
    // Writing back what was read must reproduce the original JSON exactly.
    assertEquals(json, adapter.toJson(adapter.fromJson(json)))
  }
}
