package app.commands

/** A command that suspends while it runs. */
interface CommandB {
    suspend fun run()
}
