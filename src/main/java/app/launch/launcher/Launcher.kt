package app.launch.launcher

/** Starts an activity for a result. */
interface Launcher
