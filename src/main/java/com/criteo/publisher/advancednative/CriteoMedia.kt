/*
 * A Moshi-serializable value holding a native ad image URL under the JSON key "imageUrl"; create
 * gives Java callers a static factory.
 */
package com.criteo.publisher.advancednative

import androidx.annotation.Keep
import com.criteo.publisher.annotation.Internal
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.net.URL

@Keep
@JsonClass(generateAdapter = true)
data class CriteoMedia(@field:Internal("AdMob Adapter") @Json(name = "imageUrl") val imageUrl: URL) {

  companion object {
    @JvmStatic
    fun create(url: URL): CriteoMedia {
      return CriteoMedia(url)
    }
  }
}
