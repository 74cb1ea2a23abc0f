package app.launch

import app.launch.state.LauncherState

/** Owns the state holding the current launcher. */
class LauncherHost(@JvmField val launcherState: LauncherState)
