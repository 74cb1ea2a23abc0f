/* Stand-in for expo-camera's BarcodeSettings record and BarcodeType enum (format: the ML Kit format number). */
package expo.modules.camera.records

import expo.modules.kotlin.records.Record

class BarcodeSettings : Record {
    var barcodeTypes: List<BarcodeType> = emptyList()
}

enum class BarcodeType(val value: String, val format: Int) {
    AZTEC("aztec", 4096), EAN13("ean13", 32), EAN8("ean8", 64), QR("qr", 256), PDF417("pdf417", 2048), UPCE("upc_e", 1024),
    DATAMATRIX("datamatrix", 16), CODE39("code39", 2), CODE93("code93", 4), ITF14("itf14", 128), CODABAR("codabar", 8),
    CODE128("code128", 1), UPCA("upc_a", 512)
}
