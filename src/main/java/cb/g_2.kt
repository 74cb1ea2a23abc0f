package cb

/** A component with no dependencies. */
class g_2

/** A dependency of ib.b_2. */
interface d_2

/** A dependency of ib.b_2. */
interface f_2
