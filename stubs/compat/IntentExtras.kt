/* Stand-in for androidx.core's IntentCompat.getParcelableExtra, as the crop contract calls it. */
package compat

import android.content.Intent
import cropper.CropResult

object IntentExtras {
    @JvmStatic
    fun getCropResult(intent: Intent): Any? = intent.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT", CropResult::class.java)
}
