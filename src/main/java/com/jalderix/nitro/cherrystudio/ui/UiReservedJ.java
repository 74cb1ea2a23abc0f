/*
 * Declares an empty final class with no fields, methods or state.
 */
package com.jalderix.nitro.cherrystudio.ui;

public final class UiReservedJ {}
