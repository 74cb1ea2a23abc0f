/*
 * Holds the resume state for MetricsHub.insertLogs: list and iterator survive a suspension, and
 * result carries the value the suspended call produced.
 */
package app.appmetrics.bindings;

import app.core.MetricsHub;

import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SessionReadContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public List list;
    public Iterator iterator;
    public final MetricsHub owner;

    public SessionReadContinuation(MetricsHub owner, ContinuationImpl owner2) {
        super(owner2);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit flags a resume, so insertLogs continues from label instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return owner.insertLogs(null, null, this);
    }
}
