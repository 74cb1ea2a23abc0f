package app.appmetrics.bindings;

import app.core.MetricsHub;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resume state for MetricsHub.getSessionById. text is kept across a suspension.
 */
public final class SessionSuspendContinuation extends ContinuationImpl {
    public int label;
    public String text;
    public Object result;
    public final MetricsHub owner;

    public SessionSuspendContinuation(MetricsHub owner, ContinuationImpl owner2) {
        super(owner2);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the top bit marks a resume, so getSessionById continues from label.
        this.label |= Integer.MIN_VALUE;
        return owner.getSessionById(text, this);
    }
}
