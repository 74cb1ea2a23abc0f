package base

/** How a session applies a request's options; config.Priority gives the modes. */
interface RequestMode
