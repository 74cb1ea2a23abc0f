package app.foundation

/** Who is changing a state, from lowest to highest. */
enum class MutationPriority { Default, UserInput, PreventUserInput }
