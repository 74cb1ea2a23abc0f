package app.ui.gestures

/** Settles a scroll once the job driving it has ended. */
fun interface ScrollSettler {
    fun settle()
}
