/* Stand-in for Compose UI's PointerInputScope (renamed). */
package d2

interface y_2
