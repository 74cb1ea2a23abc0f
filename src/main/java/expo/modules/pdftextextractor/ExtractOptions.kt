package expo.modules.pdftextextractor

import expo.modules.kotlin.records.Field
import expo.modules.kotlin.records.Record as ValueObject

class ExtractOptions : ValueObject {
  /**
   * Stays null when the caller supplies no value for this field.
   */
  @Field
  var maxPages: Int? = null
}
