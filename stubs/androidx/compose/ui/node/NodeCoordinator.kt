/* Stand-in for Compose UI's NodeCoordinator; used only as a parameter type. */
package androidx.compose.ui.node

open class NodeCoordinator
