/* Stand-in for expo-ui's image ImageErrorEvent record. */
package expo.modules.ui.image

import expo.modules.kotlin.records.Record

class ImageErrorEvent() : Record {
    var error: String = ""

    constructor(error: String) : this() {
        this.error = error
    }
}
