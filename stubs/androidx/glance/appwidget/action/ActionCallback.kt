/* Stand-in for Glance's ActionCallback. */
package androidx.glance.appwidget.action

interface ActionCallback
