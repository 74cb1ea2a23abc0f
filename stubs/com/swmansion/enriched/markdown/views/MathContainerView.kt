/* Stand-in for enriched-markdown's MathContainerView, the optional math renderer's view. */
package com.swmansion.enriched.markdown.views

class MathContainerView
