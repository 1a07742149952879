/*
 * Moshi adapter that turns JSON strings into URL objects and back; a malformed string throws.
 */
package com.criteo.publisher.advancednative

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.net.URL

class URLAdapter {
  @FromJson
  fun fromJson(url: String) = URL(url)

  @ToJson
  fun toJson(url: URL) = url.toString()
}
