package app.compat

/**
 * The camera quirk settings of ConstantProvider variant 21: the defaults, with no quirk forced.
 */
class QuirkSettings
