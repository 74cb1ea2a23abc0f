package app.layer

/** The properties of a graphics layer. */
data class LayerProps(
    @JvmField val scaleX: Float,
    @JvmField val scaleY: Float,
    @JvmField val alpha: Float,
    @JvmField val translationX: Float,
    @JvmField val translationY: Float,
    @JvmField val shadowElevation: Float,
    @JvmField val rotationX: Float,
    @JvmField val rotationY: Float,
    @JvmField val rotationZ: Float,
    @JvmField val cameraDistance: Float,
    @JvmField val transformOrigin: Long,
)

/** Holds the current layer properties of a node. */
class PropsHolder(@Volatile @JvmField var props: LayerProps) {
    companion object {
        /** One snapshot of the holder's properties; [changed] is not read. */
        @JvmStatic
        fun get(holder: PropsHolder, changed: Int): LayerProps = holder.props.copy()
    }
}
