package app.owner

/** The owner an action was made for. */
class ActionOwner
