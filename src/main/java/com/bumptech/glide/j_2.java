package com.bumptech.glide;

/**
 * A split strategy: y is the matcher of the separator characters.
 */
public final class j_2 {
    public final Object y;

    public j_2(Object separator) {
        this.y = separator;
    }
}
