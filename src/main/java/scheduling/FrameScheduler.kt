package scheduling

/** Schedules one frame callback at a time; scheduled is cleared when it runs. */
class FrameScheduler {
    @JvmField var scheduled = false
}
