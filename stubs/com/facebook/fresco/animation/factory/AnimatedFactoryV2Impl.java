// Stands in for Fresco's AnimatedFactoryV2Impl with its obfuscated fields: g the shared painter pool, d whether frames are downscaled.
package com.facebook.fresco.animation.factory;

import app.animation.Pool;

public class AnimatedFactoryV2Impl {
    public Pool g;
    public boolean d;
}
