package app.repo

import app.binding.Binding

/**
 * A source of state that blocks and steps read from: bind keeps a binding up to date, kind picks
 * which part.
 */
interface Repository {
    suspend fun bind(kind: Int, binding: Binding)
}
