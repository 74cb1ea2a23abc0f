/*
 * Packs several small deferred actions into one Runnable, each carrying an int code beside two
 * object operands. The constructors fix kind: the frame constructor sets 0, the service-resolve
 * constructor 1, the toast constructor 2, and the general constructor takes kind from its caller.
 * run() switches on kind, casts holder and data to that branch's types, and uses the code as a
 * request code, a view generation, a message code or a retry selector. Kind 6 and the default
 * branch report a failed intent-sender launch as an activity result with result code 0.
 */
package app.camera;

import activityresult.TrackingActivity;

import app.network.ChannelSubscriber;
import app.network.ServiceResolveListener;

import camcore.MessageDispatcher;

import config.Consumer2;

import intents.ResultDispatcher;

import lifecycle.AttachTracker;

import messaging.MessageSink;

import outcomes.ResultWrapper;

import pipeline.FrameInfo;

import resultcallbacks.CallbackEntry;
import resultcallbacks.ResultCallback;

import runnables.IndexedRunnable;

import android.content.Intent;
import android.content.IntentSender;
import android.view.View;

import com.facebook.react.modules.toast.ToastModule;

// Runs one of several small tasks, selected by kind, that carry an int code.
public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run(). Values 7 and above, and negatives, reach the default branch.
     */
    public final int kind;
    public final Object data;
    public final Object holder;
    /**
     * Meaning depends on kind: a request code for kinds 0, 5 and 6 and the default branch, a view
     * generation for kind 3, a message code for kind 4, and a retry selector for kind 1.
     */
    public final int requestCode;

    public TaskRunnable(Consumer2 consumer2, FrameConverter frameConverter, FrameInfo frameInfo, int requestCode) {
        this.kind = 0;
        this.holder = consumer2;
        this.data = frameInfo;
        this.requestCode = requestCode;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((Consumer2) this.holder).accept(FrameConverter.convert((FrameInfo) this.data), this.requestCode);
                break;
            case 1:
                ChannelSubscriber channelSubscriber = (ChannelSubscriber) this.holder;
                ServiceResolveListener resolveListener = (ServiceResolveListener) this.data;
                // Code 3 schedules another attempt 1000 ms later on the subscriber's handler, as
                // an IndexedRunnable of kind 18. Any other code reports the resolution right away
                // with no service info.
                if (this.requestCode == 3) {
                    channelSubscriber.handler.postDelayed(new IndexedRunnable(18, resolveListener), 1000L);
                } else {
                    resolveListener.handleResolved(null);
                }
                break;
            case 2:
                ToastModule.a((ToastModule) this.holder, (String) this.data, this.requestCode);
                break;
            case 3:
                AttachTracker attachTracker = (AttachTracker) this.holder;
                View view = (View) this.data;
                // Marks the tracker detached only if its generation still equals the code captured
                // when this task was posted and the view is off-window. For example, generation 4
                // with code 3 means a newer check superseded this one, so nothing changes.
                if (attachTracker.generation == this.requestCode && !view.isAttachedToWindow()) {
                    attachTracker.detached = true;
                }
                break;
            case 4:
                MessageDispatcher messageDispatcher = (MessageDispatcher) this.holder;
                ((MessageSink) messageDispatcher.sink).send(this.requestCode, this.data);
                break;
            case 5:
                TrackingActivity trackingActivity = (TrackingActivity) this.holder;
                Object resultValue = ((ResultWrapper) this.data).value;
                // Codes with no registered key are dropped.
                String key = trackingActivity.codeToKey.get(this.requestCode);
                if (key != null) {
                    CallbackEntry callbackEntry = trackingActivity.callbacks.get(key);
                    // With no live callback for the key, the result is parked in pendingResults,
                    // and any earlier parsed result for the key is removed so the new value
                    // replaces it.
                    if ((callbackEntry != null ? callbackEntry.callback : null) == null) {
                        trackingActivity.parsedResults.remove(key);
                        trackingActivity.pendingResults.put(key, resultValue);
                    } else {
                        ResultCallback resultCallback = callbackEntry.callback;
                        // Delivers only if the key was marked as launched; remove both checks and
                        // consumes the mark, so one launch yields at most one delivery.
                        if (trackingActivity.launchedKeys.remove(key)) {
                            resultCallback.onResult(resultValue);
                        }
                    }
                }
                break;
            case 6:
                ((TrackingActivity) this.holder).dispatchResult(this.requestCode, 0, new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", (IntentSender.SendIntentException) this.data));
                break;
            default:
                ((ResultDispatcher) this.holder).dispatch(this.requestCode, 0, new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", (IntentSender.SendIntentException) this.data));
                break;
        }
    }

    public TaskRunnable(ToastModule toastModule, String message, int requestCode) {
        this.kind = 2;
        this.holder = toastModule;
        this.data = message;
        this.requestCode = requestCode;
    }

    /**
     * General constructor: the caller chooses kind and must supply holder and data types that
     * match that branch.
     */
    public TaskRunnable(Object holder, int requestCode, Object data, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.requestCode = requestCode;
        this.data = data;
    }

    /**
     * Fixes kind 1: resolving a service, with the code deciding between a delayed retry and an
     * immediate empty result.
     */
    public TaskRunnable(int requestCode, ChannelSubscriber channelSubscriber, ServiceResolveListener serviceResolveListener) {
        this.kind = 1;
        this.requestCode = requestCode;
        this.holder = channelSubscriber;
        this.data = serviceResolveListener;
    }
}
