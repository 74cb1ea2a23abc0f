/*
 * Holds shared static defaults: an optional priority mode and a mutex created through LockFactory
 * with argument 0.
 */
package app.camera;

import app.db.support.LockFactory;

import config.Priority;

import kotlinx.coroutines.sync.Mutex;

public abstract class SharedDefaults {
    public static final Priority defaultMode = Priority.OPTIONAL;

    public static final Mutex defaultKey = LockFactory.create(0);
}
