package app.worker

import okhttp3.OkHttpClient

/** What the Observe worker's runs share: one HTTP client. */
class WorkerCompanion {
    @JvmField
    val client = OkHttpClient()
}
