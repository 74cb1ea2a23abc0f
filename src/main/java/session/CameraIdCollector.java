package session;

import java.util.concurrent.atomic.AtomicBoolean;

import concurrency.CancellableJob;

/**
 * Collects the flow of available camera ids while collecting is set.
 */
public final class CameraIdCollector {
    public final AtomicBoolean collecting = new AtomicBoolean();
    public CancellableJob job;
}
