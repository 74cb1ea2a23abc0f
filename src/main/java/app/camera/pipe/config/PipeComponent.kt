package app.camera.pipe.config

import app.camera.FeatureQuery

/** A camera pipe's components: [configValidator] checks graph configurations. */
interface PipeComponent {
    val configValidator: ConfigValidator?

    interface ConfigValidator {
        fun validate(config: FeatureQuery.GraphConfig): Result
    }

    /** Status 1 supported, 2 unsupported, anything else unknown. */
    class Result(@JvmField val status: Int)
}
