package com.bumptech.glide;

/**
 * A split strategy: separator matches the characters to split at.
 */
public final class Splitter {
    public final Object separator;

    public Splitter(Object separator) {
        this.separator = separator;
    }
}
