/*
 * A single Function1 whose invoke picks one of six jobs by kind, reading its inputs from three
 * untyped fields set at construction and from the call's argument. Kinds 0 and 1 hand work to a
 * coroutine scope, and kind 2 places a placeable at a rounded offset. Kinds 3 and 4 hash a stream
 * or a file descriptor and return the hash string, and any other kind forwards a Deferred's
 * outcome to a CompletableDeferred. Each field's type depends on kind, so the constructor
 * arguments must match the casts in the chosen case.
 */
package app.task.dispatch;

import kotlin.io.CloseableKt;

import android.os.ParcelFileDescriptor;

import com.preeternal.filehash.ZigHasher;

import streams.FileSource;

import app.hash.HashJob;
import app.hash.HashRequestOptions;
import hashing.HashEngine;

import java.io.InputStream;
import java.util.concurrent.CancellationException;

import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;

import m1.p8_2;

import app.task.dispatch.A_2;
import app.task.dispatch.b0_2;
import app.task.dispatch.d_2;
import kotlin.jvm.internal.Intrinsics;

public final class TaskDispatcher implements Function1 {

	public final int kind;
	public final Object first;
	public final Object second;
	public final Object third;

	public TaskDispatcher(Object first, Object second, Object third, int kind) {
		this.kind = kind;
		this.first = first;
		this.second = second;
		this.third = third;
	}

	/**
	 * Fills the fields for kind 1: scope in first, label in second, target in third, matching that
	 * case's casts.
	 */
	public TaskDispatcher(String label, kotlinx.coroutines.CoroutineScope scope, p8_2 target) {
		this.kind = 1;
		this.second = label;
		this.first = scope;
		this.third = target;
	}

	@Override
	public final Object invoke(Object arg) {
		try {
			int i = this.kind;
			Object firstValue = this.first;
			kotlin.Unit unit = kotlin.Unit.INSTANCE;
			Object thirdValue = this.third;
			Object secondValue = this.second;
			switch(i) {
				case 0:
					N1.D_2 d = (N1.D_2)arg;
					// The argument goes to A_2 together with second and third; the launch result
					// is not kept, so invoke returns Unit right away.
					pk.B_2.launch((kotlinx.coroutines.CoroutineScope)firstValue, null, null, new A_2(d, (s1.a0_2)secondValue, (p8_2)thirdValue, null, 1), 3);
					break;
				case 1:
					r2.B_2 receiver = (r2.B_2)arg;
					String label = (String)secondValue;
					aj.x_2[] propertyRefs = r2.y_2.a;
					g1.T_2 action = new g1.T_2((kotlinx.coroutines.CoroutineScope)firstValue, 17, (p8_2)thirdValue);
					// Pairs the label with an action built from the scope and target, and hands
					// the pair to the receiver under r2.o_2.c.
					receiver.c(r2.o_2.c, new r2.a(label, action));
					break;
				case 2:
					h2.u_2 measureScope = (h2.V_2)firstValue;
					b0_2 node = (b0_2)secondValue;
					h2.k0_2 placeable = (h2.k0_2)thirdValue;
					h2.j0_2 placementScope = (h2.j0_2)arg;
					// f0() chooses the offset's source: when true the offset is computed from q()
					// and q0's value, otherwise it is read from r0.
					float offset = measureScope.f0() ? node.x0.q().f(((s1.z_2)node.x0.q0).getValue()) : ((s1.f0_2)node.x0.r0).i();
					boolean scopeFlag = measureScope.f0();
					// roundToInt would reject NaN, so a d_2 carrying the flag and the inputs is
					// thrown instead.
					if (Float.isNaN(offset)) {
						throw new d_2(scopeFlag, node.A0, node.x0.q(), ((s1.z_2)node.x0.q0).getValue());
					}
					// The sign flips only for a horizontal node in right-to-left layout; e.g. an
					// offset of 12.6 there gives offsetX -12.6, placed at -13, with offsetY 0.
					float direction = (j2.l.requireLayoutNode(node).layoutDirection == G2.LayoutDirection.Rtl && node.z0 == I0.Orientation.Horizontal) ? -1.0f : 1.0f;
					I0.Orientation orientation = node.z0;
					float offsetX = orientation == I0.Orientation.Horizontal ? direction * offset : 0.0f;
					float offsetY = orientation != I0.Orientation.Vertical ? 0.0f : offset;
					// x is true only for the duration of the e call and is reset right after.
					placementScope.x = true;
					placementScope.e(placeable, MathKt.roundToInt(offsetX), MathKt.roundToInt(offsetY), 0.0f);
					placementScope.x = false;
					break;
				case 3:
					byte[] keyBytes = (byte[])secondValue;
					HashEngine streamHasher = (HashEngine)firstValue;
					HashJob cancelToken = (HashJob)thirdValue;
					InputStream inputStream = (InputStream)arg;

					Intrinsics.checkNotNullParameter(inputStream, "stream");

					String fileHash;
					try {
						// On failure closeFinally closes the stream with the throwable attached
						// and the original is rethrown; on success the stream is closed below
						// before the hash string is returned.
						fileHash = streamHasher.blake3KeyedStream(inputStream, keyBytes, cancelToken);
					} catch(Throwable t) {
						try {
							throw t;
						} finally {
							CloseableKt.closeFinally(inputStream, t);
						}
					}
					inputStream.close();
					return fileHash;
				case 4:
					String algorithm = (String)secondValue;
					HashJob token = (HashJob)firstValue;
					HashRequestOptions options = (HashRequestOptions)thirdValue;
					ParcelFileDescriptor descriptor = (ParcelFileDescriptor)arg;
					Intrinsics.checkNotNullParameter(descriptor, "it");

					// Cancellation is checked before the native call and again after a non-null
					// digest, before encoding.
					if(token != null) {
						token.throwIfCancelled();
					}

					ZigHasher hasher = ZigHasher.INSTANCE;
					int fd = descriptor.getFd();
					byte[] key = options.key;
					Long seed = options.seed;
					// A null seed is sent as 0 with hasSeed false, so hasSeed, not seedValue,
					// marks whether a seed was given.
					boolean hasSeed = false;
					long seedValue = 0L;
					if(seed != null) {
						seedValue = seed.longValue();
						hasSeed = true;
					}

					// The token's id is passed when a token exists, and null otherwise.
					byte[] digest = hasher.fileHashFd(fd, algorithm, key, seedValue, hasSeed, token != null ? token.id : null);
					if(digest != null) {
						if(token != null) {
							token.throwIfCancelled();
						}

						return FileSource.encode(digest);
					}

					throw new IllegalStateException("Zig engine returned null digest");
				default:
					// Completion handler: arg is the failure, or null when pending finished
					// normally.
					kotlinx.coroutines.Deferred pending = (kotlinx.coroutines.Deferred)firstValue;
					kotlinx.coroutines.CompletableDeferred target = (kotlinx.coroutines.CompletableDeferred)secondValue;
					Function1 transform = (Function1)thirdValue;
					Throwable failure = (Throwable)arg;
					Intrinsics.checkNotNullParameter(pending, "<this>");
					if(failure != null) {
						// Cancellation is passed on as cancel rather than as an exceptional
						// completion, so target ends cancelled just as pending did.
						if(failure instanceof CancellationException) {
							target.cancel((CancellationException)failure);
						} else {
							target.completeExceptionally(failure);
						}
					} else {
						Object resultValue = pending.getCompleted();
						// getCompleted is read only on the success path, where pending has a
						// value.
						target.complete(transform.invoke(resultValue));
					}
			}
			return unit;
		} catch(Throwable thrown) {
			// Every throwable, checked or not, leaves invoke unchanged and unwrapped.
			throw sneakyThrow(thrown);
		}
	}

	// Rethrows checked exceptions (such as from InputStream.close) without declaring them.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
