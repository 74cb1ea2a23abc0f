/* Stand-in for Compose's GraphicsLayerScope, renamed: mode is the compositing strategy. */
package graphics

interface LayerScope {
    var mode: Int
}
