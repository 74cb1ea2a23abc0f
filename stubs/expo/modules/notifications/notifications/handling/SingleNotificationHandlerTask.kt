/* Stand-in for expo-notifications' SingleNotificationHandlerTask: a(task) runs the task's timeout handling. */
package expo.modules.notifications.notifications.handling

class SingleNotificationHandlerTask(private val onTimeout: Runnable) {
    companion object {
        @JvmStatic
        fun a(task: SingleNotificationHandlerTask) = task.onTimeout.run()
    }
}
