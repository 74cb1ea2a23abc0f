package app.camera;

import app.db.support.LockFactory;

import config.Priority;

import sync.MutexLock;

/**
 * Holds defaults shared across the package; the class cannot be instantiated.
 */
public abstract class SharedDefaults {
    public static final Priority defaultMode = Priority.OPTIONAL;

    public static final MutexLock defaultKey = LockFactory.create(0);
}
