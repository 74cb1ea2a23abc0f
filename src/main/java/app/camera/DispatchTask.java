/*
 * Packages one int value and one target object so a single Runnable type can carry many small,
 * unrelated actions to be run later. When run, kind chooses both the type target is cast to and
 * what value means: an index, a thread priority, a soft input mode, a generation, a memory
 * pressure level, an icon size, a position, an id dropped from two collections, a video source
 * state, a buffer size, a state for listeners or a codec input buffer index. A target of the wrong
 * type for its kind fails with ClassCastException only when run. Kinds 0 to 12 have their own
 * case, and every other kind goes to the codec input case.
 */
package app.camera;

import android.app.Activity;
import android.view.View;
import android.view.Window;

import com.facebook.react.runtime.ReactHostImpl;
import com.facebook.react.runtime.ReactInstance;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

import audio.AudioBuffer;
import base.IndexListener;
import codec.CodecEncoder;
import codec.InputCallback;
import kotlin.collections.MapsKt;
import events.EventSource;
import events.StateListener;
import keyboard.SoftInputController;
import logging.Logger;
import positions.PositionController;
import recycler.RecyclerHost;
import refs.MutableRef;
import app.network.ChannelSubscriber;
import support.CallbackRef;
import support.Ordinals;
import app.camera.capture.ValueCallback;
import video.RecordingSession;
import video.StartTask;
import video.Texts;
import video.VideoRecorder;
import windows.WindowModes;

import kotlin.Pair;

public final class DispatchTask implements Runnable {
    public final int kind;
    public final int value;
    public final Object target;

    /**
     * Sets the same three fields as the other constructor; only the parameter order differs.
     */
    public DispatchTask(int value, Object target, int kind) {
        this.kind = kind;
        this.value = value;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        int value = this.value;
        View view = null;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((IndexListener) target).onIndex(value);
                return;
            case 1:
                // Process.setThreadPriority changes the calling thread, so the target runs at the
                // new priority and the thread keeps that priority after the target returns.
                android.os.Process.setThreadPriority(value);
                ((Runnable) target).run();
                return;
            case 2: {
                SoftInputController controller = (SoftInputController) target;
                // Writes the mode only when it differs from the current one, and does nothing if
                // there is no current activity or that activity has no window.
                if (WindowModes.currentSoftInputMode(controller.context) != value) {
                    Activity currentActivity = controller.context.getCurrentActivity();
                    if (currentActivity != null) {
                        Window window = currentActivity.getWindow();
                        if (window != null) {
                            window.setSoftInputMode(value);
                        }
                    }
                }
                return;
            }
            case 3: {
                ChannelSubscriber abstractFullHeightBottomSheetDialogFragment = (ChannelSubscriber) target;
                // A stale post whose value no longer matches generation is ignored. Only the
                // matching generation reports "unavailable" and stops discovery.
                if (value == abstractFullHeightBottomSheetDialogFragment.generation) {
                    abstractFullHeightBottomSheetDialogFragment.eventSink.invoke(MapsKt.mapOf(new Pair("type", "unavailable")));
                    abstractFullHeightBottomSheetDialogFragment.setEnabled(false);
                    return;
                }
                return;
            }
            case 4: {
                ValueCallback valueCallback = (ValueCallback) ((MutableRef) ((CallbackRef) target).holder).value;
                if (valueCallback != null) {
                    valueCallback.onValue(value);
                    return;
                }
                return;
            }
            case 5: {
                WeakReference weakReference = (WeakReference) target;
                AtomicInteger counter = ReactHostImpl.y;
                // The instance is held weakly, so once it has been collected the memory pressure
                // level is dropped without effect.
                ReactInstance reactInstance = (ReactInstance) weakReference.get();
                if (reactInstance != null) {
                    reactInstance.handleMemoryPressure(value);
                    return;
                }
                return;
            }
            case 6: {
                MaterialButton materialButton = (MaterialButton) target;
                int[] checkableState = MaterialButton.Z0;
                materialButton.setIconSize(value);
                return;
            }
            case 7:
                ((PositionController) target).moveTo(value);
                return;
            case 8: {
                RecyclerHost host = (RecyclerHost) target;
                // Boxing makes remove take value as an element to drop, not as a position; the id
                // leaves both collections before the redraw request.
                host.pending.remove(Integer.valueOf(value));
                host.active.remove(Integer.valueOf(value));
                host.invalidate();
                return;
            }
            case 9: {
                VideoRecorder recorder = (VideoRecorder) target;
                // The new state is stored before the comparison, so a repeated state only logs,
                // while a changed one logs and then acts on states 3 and 2.
                int previousState = recorder.sourceState;
                recorder.sourceState = value;
                if (previousState != value) {
                    Logger.debug("Recorder", "Video source has transitioned to state: ".concat(Texts.sourceStateName(value)));
                    if (value == 3) {
                        // With no pending recording, any start task is cancelled once, guarded by
                        // its cancelled flag, and a start is retried; otherwise stopPending is set
                        // and any active recording is finished with code 4.
                        if (recorder.pendingRecording == null) {
                            StartTask startTask = recorder.startTask;
                            if (startTask != null) {
                                if (!startTask.cancelled) {
                                    startTask.cancelled = true;
                                    Future future = startTask.future;
                                    if (future != null) {
                                        future.cancel(false);
                                        startTask.future = null;
                                    }
                                }
                                recorder.startTask = null;
                            }
                            recorder.tryStart(false);
                        } else {
                            recorder.stopPending = true;
                            RecordingSession activeRecording = recorder.activeRecording;
                            if (activeRecording != null) {
                                recorder.finishRecording(activeRecording, 4, null);
                            }
                        }
                    } else if (value == 2) {
                        Future sourceTimeout = recorder.sourceTimeout;
                        // cancel(false) returns true only if the timeout had not yet completed or
                        // been cancelled, so the encoder is released here only when this
                        // transition came before the timeout.
                        if (sourceTimeout != null && sourceTimeout.cancel(false)) {
                            CodecEncoder encoder = recorder.encoder;
                            if (encoder != null) {
                                VideoRecorder.releaseEncoder(encoder);
                            }
                        }
                    }
                    return;
                }
                Logger.debug("Recorder", "Video source transitions to the same state: ".concat(Texts.sourceStateName(value)));
                return;
            }
            case 10: {
                AudioBuffer audioBuffer = (AudioBuffer) target;
                int bufferSize = audioBuffer.bufferSize;
                // The check is against the requested value, not the rounded size: with frameSize
                // 4, a current size of 100 and a request of 102, the new size is 25 * 4 = 100 and
                // the update still logs; frameSize must be non-zero or the division throws
                // ArithmeticException.
                if (bufferSize != value) {
                    int frameSize = audioBuffer.frameSize;
                    // round down to a whole number of frames
                    audioBuffer.bufferSize = (value / frameSize) * frameSize;
                    StringBuilder message = Texts.startBuilder("Update buffer size from ", bufferSize, " to ");
                    message.append(audioBuffer.bufferSize);
                    Logger.debug("BufferedAudioStream", message.toString());
                    return;
                }
                return;
            }
            case 11: {
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) target;
                Reference viewReference = sideSheetBehavior.p;
                if (viewReference != null) {
                    view = (View) viewReference.get();
                }
                if (view != null) {
                    // Acts only while the weakly held view is still present; otherwise the value
                    // is dropped.
                    sideSheetBehavior.z(view, value, false);
                    return;
                }
                return;
            }
            case 12:
                // Listeners are told in iteration order, on the thread running this task.
                for (StateListener listener : ((EventSource) target).listeners) {
                    listener.onStateChanged(value);
                }
                return;
            default: {
                InputCallback inputCallback = (InputCallback) target;
                CodecEncoder codecEncoder = inputCallback.encoder;
                // A frame arriving after a reset is only logged; its buffer index does not go back
                // to the free queue.
                if (inputCallback.reset) {
                    Logger.warn(codecEncoder.tag, "Receives input frame after codec is reset.");
                    return;
                }
                // Ordinals 1 to 6 return the buffer index to the free queue and at once try to
                // feed input; ordinals 0, 7 and 8 break out and drop the index silently; any other
                // ordinal throws.
                switch (Ordinals.ordinal(codecEncoder.state)) {
                    case 0:
                    case 7:
                    case 8:
                        break;
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        codecEncoder.freeInputBuffers.offer(value);
                        codecEncoder.feedInput();
                        return;
                    default:
                        throw new IllegalStateException("Unknown state: ".concat(Texts.codecStateName(codecEncoder.state)));
                }
            }
        }
    }

    public DispatchTask(Object target, int value, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }
}
