/* Stand-in for CameraX's CameraControl.OperationCanceledException under its short name. */
package E6

class d_2(message: String, @Suppress("UNUSED_PARAMETER") kind: Int) : Exception(message)
