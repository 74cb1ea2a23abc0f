/*
 * Evaluates or converts elements; both results are untyped and may be null.
 */
package app.handlers

import app.elements.Element

interface Handler {
    fun evaluate(element: Element): Any?

    fun convert(element: Element): Any?
}
