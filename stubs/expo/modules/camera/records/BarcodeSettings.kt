/* Stand-in for expo-camera's BarcodeSettings record and BarcodeType enum. */
package expo.modules.camera.records

import expo.modules.kotlin.records.Record

class BarcodeSettings : Record {
    var barcodeTypes: List<BarcodeType> = emptyList()
}

enum class BarcodeType(val value: String) {
    AZTEC("aztec"), EAN13("ean13"), EAN8("ean8"), QR("qr"), PDF417("pdf417"), UPCE("upc_e"), DATAMATRIX("datamatrix"),
    CODE39("code39"), CODE93("code93"), ITF14("itf14"), CODABAR("codabar"), CODE128("code128"), UPCA("upc_a")
}
