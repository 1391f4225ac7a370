package unnamed

/** The drama SDK has started: the main screen can build its tabs. */
class DpInitEvent
