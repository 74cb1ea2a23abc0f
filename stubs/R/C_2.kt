/* Stand-in for CameraX's CameraInfoInternal under its short name. */
package R

class C_2
