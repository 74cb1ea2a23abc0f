/*
 * Holds options for text extraction. maxPages stays null unless the caller supplies it.
 */
package expo.modules.pdftextextractor

import expo.modules.kotlin.records.Field
import expo.modules.kotlin.records.Record

class ExtractOptions : Record {
  @Field
  var maxPages: Int? = null
}
