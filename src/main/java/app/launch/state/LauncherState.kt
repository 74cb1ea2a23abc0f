package app.launch.state

import app.launch.launcher.Launcher

/** The launcher that later launches go through. */
class LauncherState(@JvmField var launcher: Launcher?)
