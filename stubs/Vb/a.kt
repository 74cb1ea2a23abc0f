/* Stand-in for the rich-text library's span extractor type, under its short name. */
package Vb

interface a
