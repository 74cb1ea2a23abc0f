package app.ui.dispatch

/** What a dispatch handle is registered with. */
interface DispatchTarget

/** Handles dispatched work. */
interface DispatchHandler
