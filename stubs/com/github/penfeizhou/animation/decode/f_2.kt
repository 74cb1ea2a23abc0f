/* Stand-in for an APNG4Android decode type (obfuscated f_2): the source of an animation's frames. */
package com.github.penfeizhou.animation.decode

open class f_2
