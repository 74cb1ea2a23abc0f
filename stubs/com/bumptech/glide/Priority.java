/* Stand-in for Glide's Priority: how urgently a load is wanted. */
package com.bumptech.glide;

public enum Priority {
    IMMEDIATE,
    HIGH,
    NORMAL,
    LOW
}
