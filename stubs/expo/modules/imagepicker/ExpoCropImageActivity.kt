/* Stand-in for expo-image-picker's crop screen and its MediaType. */
package expo.modules.imagepicker

import com.canhub.cropper.CropImageActivity

class ExpoCropImageActivity : CropImageActivity()

enum class MediaType { VIDEO, IMAGE }
