/*
 * Marker annotation with no members and the language's default class-file retention.
 */
package app.annotation;

public @interface TabsAnnotation {
}
