package prompts

/**
 * A prompt on screen; [cancelAction] runs when it is dismissed without an answer.
 */
class PromptState(@JvmField val cancelAction: Any?)
