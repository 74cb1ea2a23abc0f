/*
 * Packs five separate suspend bodies into one SuspendLambda and picks one by kind. Kind 0 starts
 * two child coroutines for a DigestModifierNode, kind 1 turns epoch milliseconds into date text
 * held in a ValueHolder, and kind 2 launches field validation when typed text grows. Kinds 3 and 4
 * hash a file named by a URI string. The four captured objects and value change meaning with kind.
 * invoke calls create to build a fresh copy bound to the new continuation, then runs invokeSuspend
 * on that copy, which reads the captured fields and returns its result.
 */
package filehash;

import actions.LocalBoundsAction;

import adapters.LambdaAdapter;

import callbacks.HashCallback;

import common.DateFormatConfig;
import common.DateFormats;
import common.DateRequest;
import common.FormatConfig;
import app.task.dispatch.TaskDispatcher;

import kotlin.Unit;

import streams.CloseableUtils;
import streams.FileSource;

import providers.DigestProvider;

import reveal.RevealLambda;


import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.compose.ui.node.NodeCoordinator;

import com.facebook.react.bridge.ReactApplicationContext;
import com.preeternal.filehash.ZigHasher;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.time.Instant;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import kotlin.jvm.functions.Function2;

import fields.FieldState;
import fields.StateUtils;
import fields.ValidateLambda;

import hashing.HashEngine;
import app.hash.HashJob;
import app.hash.HashRequestOptions;
import hashing.UriHasher;

import app.db.support.FailureChecker;

import coroutines.Builders;
import kotlinx.coroutines.CoroutineScope;

import selection.SelectionDefaults;
import selection.Selections;

import state.FlagState;
import state.ValueHolder;

import app.jobs.TaskLambda;

import text.TextValue;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;

public final class FileHashSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    // Selects which of the merged suspend bodies this instance runs.
    public final int kind;
    /**
     * The captured objects have their types fixed per kind by the casts in create and
     * invokeSuspend, so a mismatched constructor call fails with ClassCastException as soon as
     * create runs.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * Holds the coroutine argument for kinds 0 and 2, which create sets after construction; for
     * kinds 1, 3 and 4 it holds a captured Long, HashRequestOptions or HashJob given to the second
     * constructor.
     */
    public Object value;

    /**
     * Leaves value unset; kinds 0 and 2 fill it in create from the argument passed to invoke.
     */
    public FileHashSuspendLambda(Object first, Object second, Object third, Object fourth, Continuation completion, int kind) {
        // The arity of 2 matches Function2, whose second argument is the continuation.
        super(2, completion);
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Used where value is captured up front, as kinds 1, 3 and 4 do when they copy themselves in
     * create.
     */
    public FileHashSuspendLambda(Object value, Object first, Object second, Object third, Object fourth, Continuation completion, int kind) {
        super(2, completion);
        this.kind = kind;
        this.value = value;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each branch casts the captured fields back to its kind's types and passes the new
        // completion, so each invoke works on its own instance rather than on this one.
        switch (kind) {
            case 0:
                {
                    FileHashSuspendLambda lambda = new FileHashSuspendLambda((DigestModifierNode) first, (NodeCoordinator) second, (DigestProvider) third, (LocalBoundsAction) fourth, completion, 0);
                    lambda.value = value;
                    return lambda;
                }
            case 1:
                // For kind 1 the argument is dropped and the captured Long is carried over; kinds
                // 3 and 4 do the same with their own value.
                return new FileHashSuspendLambda((Long) this.value, (FormatConfig) first, (DateRequest) second, (Locale) third, (ValueHolder) fourth, completion, 1);
            case 2:
                {
                    FileHashSuspendLambda lambda = new FileHashSuspendLambda((Ref.IntRef) first, (FieldState) second, (CoroutineScope) third, (FlagState) fourth, completion, 2);
                    lambda.value = value;
                    return lambda;
                }
            case 3:
                return new FileHashSuspendLambda((HashRequestOptions) this.value, (HashJob) first, (String) second, (HashEngine) third, (String) fourth, completion, 3);
            default:
                // Kind 4 is the default branch, so any kind outside 0 to 3 gets the URI hashing
                // casts and body.
                return new FileHashSuspendLambda((HashJob) this.value, (String) first, (HashRequestOptions) second, (UriHasher) third, (String) fourth, completion, 4);
        }
    }

    @Override
    public final Object invoke(Object argument, Object continuation) {
        // Kinds 1 and 2 run the body but return Unit, discarding what invokeSuspend produced;
        // kinds 0, 3 and 4 return the body's result, which for 3 and 4 is the digest string.
        switch (kind) {
            case 0:
                return ((FileHashSuspendLambda) create((CoroutineScope) argument, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 1:
                {
                    FileHashSuspendLambda lambda = (FileHashSuspendLambda) create((CoroutineScope) argument, (Continuation) continuation);
                    Unit unit = Unit.INSTANCE;
                    lambda.invokeSuspend(unit);
                    return unit;
                }
            case 2:
                {
                    // Kind 2 is invoked with the current text as a CharSequence rather than a
                    // scope, and that text becomes value in the copy.
                    FileHashSuspendLambda lambda = (FileHashSuspendLambda) create((CharSequence) argument, (Continuation) continuation);
                    Unit unit = Unit.INSTANCE;
                    lambda.invokeSuspend(unit);
                    return unit;
                }
            case 3:
                return ((FileHashSuspendLambda) create((CoroutineScope) argument, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((FileHashSuspendLambda) create((CoroutineScope) argument, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Every throwable, including checked ones such as FileNotFoundException, leaves through
        // sneakyThrow unchanged.
        try {
            int kind = this.kind;
            Unit unit = Unit.INSTANCE;
            // hasSeedDefault and noJobId are what the native hasher receives when options carry no
            // seed or there is no job.
            boolean hasSeedDefault = false;
            ParcelFileDescriptor descriptor = null;
            String noJobId = null;
            Object fourth = this.fourth;
            Object third = this.third;
            Object second = this.second;
            Object first = this.first;
            switch (kind) {
                case 0:
                    {
                        // throwOnFailure rethrows if the coroutine was resumed with a failure
                        // instead of a value.
                        FailureChecker.throwOnFailure(result);
                        CoroutineScope scope = (CoroutineScope) this.value;
                        DigestModifierNode node;
                        // Both children are launched in the scope that coroutineScope in
                        // DigestModifierNode.measure created, so they run concurrently under that
                        // scope.
                        Builders.launch(scope, null, null, new TaskLambda(node = (DigestModifierNode) first, (NodeCoordinator) second, (DigestProvider) third, null, 1), 3);
                        // The Job from the second launch becomes the body's result, and kind 0's
                        // invoke returns it.
                        return Builders.launch(scope, null, null, new RevealLambda(node, (LocalBoundsAction) fourth, null, 3), 3);
                    }
                case 1:
                    {
                        FailureChecker.throwOnFailure(result);
                        Number millis = (Long) this.value;
                        // A null millisecond value leaves the holder untouched and the body just
                        // returns Unit.
                        if (millis != null) {
                            FormatConfig config = (FormatConfig) first;
                            DateRequest request = (DateRequest) second;
                            Locale locale = (Locale) third;
                            ValueHolder holder = (ValueHolder) fourth;
                            long epochMillis = millis.longValue();
                            String pattern = request.pattern;
                            // The cast requires config to be a DateFormatConfig; its cache goes to
                            // formatterFor together with the pattern and locale.
                            FormatConfig dateConfig = (DateFormatConfig) config;
                            DateTimeFormatter formatter = DateFormats.formatterFor(pattern, locale, dateConfig.cache);
                            // The instant is moved into DateFormatConfig.ZONE and cut to a date
                            // before formatting, so time of day never reaches the text and two
                            // values within the same day of that zone give the same text.
                            String text = Instant.ofEpochMilli(epochMillis).atZone(DateFormatConfig.ZONE).toLocalDate().format(formatter);
                            // The selection is a collapsed range at the end, so a 10-character
                            // text gets range(10, 10); an empty text uses SelectionDefaults.EMPTY
                            // instead.
                            TextValue textValue = new TextValue(text.length() == 0 ? SelectionDefaults.EMPTY : Selections.range(text.length(), text.length()), text,
                                    4);
                            holder.setValue(textValue);
                        }
                        return unit;
                    }
                case 2:
                    {
                        FieldState fieldState = (FieldState) second;
                        FailureChecker.throwOnFailure(result);
                        // previousLength is an IntRef shared with whoever built this lambda, so it
                        // keeps the length from the previous call across invocations.
                        int length = ((CharSequence) this.value).length();
                        Ref.IntRef previousLength = (Ref.IntRef) first;
                        // Only growth can trigger validation: going from 3 to 4 characters
                        // qualifies, while 4 to 2 or 4 to 4 does not.
                        if (length > previousLength.element) {
                            FlagState flag = (FlagState) fourth;
                            // Validation is launched in the captured scope only while the flag is
                            // true and StateUtils.isShown reports the field as not shown.
                            if ((Boolean) flag.getValue() && !StateUtils.isShown(fieldState)) {
                                Builders.launch((CoroutineScope) third, null, null, new ValidateLambda(fieldState, null, 0), 3);
                            }
                        }
                        // The length is stored on every call, shrinking ones included, so the next
                        // comparison is against the latest text.
                        previousLength.element = length;
                        return unit;
                    }
                case 3:
                    {
                        String uri = (String) fourth;
                        HashEngine engine = (HashEngine) third;
                        ReactApplicationContext context = engine.context;
                        String algorithm = (String) second;
                        FailureChecker.throwOnFailure(result);
                        HashRequestOptions options = (HashRequestOptions) this.value;
                        byte[] key = options.key;
                        HashJob job = (HashJob) first;
                        // A null job means an untracked hash; with a job, cancellation is checked
                        // before any work, so a cancelled job never opens the file.
                        if (job != null) {
                            job.throwIfCancelled();
                        }
                        // validate runs before the key is used or a stream opened, so bad
                        // algorithm and option pairs fail before any I/O.
                        FileSource.validate(algorithm, options);
                        String digest;
                        // Three routes follow: a MAC algorithm needs the key, BLAKE3 with a key
                        // uses keyed hashing, and every other case, BLAKE3 without a key included,
                        // is a plain digest that may take the seed.
                        if (FileSource.macAlgorithm(algorithm) != null) {
                            // A MAC algorithm reaching this point without a key stops with an
                            // IllegalStateException.
                            if (key == null) {
                                throw new IllegalStateException("validated");
                            }
                            InputStream stream = FileSource.openStream(context, uri);
                            // With a job, the stream and a HashCallback go to runWith and its
                            // result is taken as the digest; without one, the engine is called
                            // directly.
                            if (job != null) {
                                digest = (String) job.runWith(stream, new HashCallback(engine, algorithm, key, job, 9));
                            } else {
                                // On failure closeFinally closes the stream with the error passed
                                // along and the error is rethrown; on success the stream is closed
                                // normally afterwards.
                                try {
                                    digest = engine.macStream(stream, algorithm, key, null);
                                } catch (Throwable e) {
                                    try {
                                        throw e;
                                    } finally {
                                        CloseableUtils.closeFinally(stream, e);
                                    }
                                }
                                stream.close();
                            }
                        } else if (algorithm.equals("BLAKE3") && key != null) {
                            InputStream stream = FileSource.openStream(context, uri);
                            if (job != null) {
                                digest = (String) job.runWith(stream, new TaskDispatcher(engine, key, job, 3));
                            } else {
                                try {
                                    digest = engine.blake3KeyedStream(stream, key, null);
                                } catch (Throwable e) {
                                    try {
                                        throw e;
                                    } finally {
                                        CloseableUtils.closeFinally(stream, e);
                                    }
                                }
                                stream.close();
                            }
                        } else {
                            // The seed may be null here and is handed to the engine or callback as
                            // is.
                            Long seed = options.seed;
                            InputStream stream = FileSource.openStream(context, uri);
                            if (job != null) {
                                digest = (String) job.runWith(stream, new HashCallback(engine, algorithm, seed, job, 8));
                            } else {
                                try {
                                    digest = engine.digestStream(stream, algorithm, seed, null);
                                } catch (Throwable e) {
                                    try {
                                        throw e;
                                    } finally {
                                        CloseableUtils.closeFinally(stream, e);
                                    }
                                }
                                stream.close();
                            }
                        }
                        // Cancellation is checked again after hashing, so a job cancelled mid-hash
                        // throws instead of returning its digest.
                        if (job != null) {
                            job.throwIfCancelled();
                        }
                        return digest;
                    }
                default:
                    {
                        HashRequestOptions options = (HashRequestOptions) second;
                        FailureChecker.throwOnFailure(result);
                        // Here value is the optional HashJob and first is the algorithm, the
                        // reverse of kind 3's layout.
                        HashJob job = (HashJob) this.value;
                        if (job != null) {
                            job.throwIfCancelled();
                        }
                        FileSource.validate((String) first, options);
                        UriHasher uriHasher = (UriHasher) third;
                        String uriString = (String) fourth;
                        String algorithm = (String) first;
                        // Lowercasing with Locale.ROOT lets FILE or Content match the same
                        // branches whatever the device locale; a bare path such as /sdcard/a.bin
                        // has no scheme and keeps null.
                        Uri uri = Uri.parse(uriString);
                        String scheme = uri.getScheme();
                        String lowerScheme;
                        if (scheme != null) {
                            lowerScheme = scheme.toLowerCase(Locale.ROOT);
                            Intrinsics.checkNotNullExpressionValue(lowerScheme, "toLowerCase(...)");
                        } else {
                            lowerScheme = null;
                        }
                        String digest;
                        // Switch on the scheme: "" and "file" hash the path natively, "content" goes through a descriptor.
                        resolved: {
                            // A null scheme skips every check and falls through to the native path
                            // with the whole string as the path; each hash test is confirmed with
                            // equals, so only the exact names take their branches.
                            if (lowerScheme != null) {
                                int hashCode = lowerScheme.hashCode();
                                if (hashCode != 0) {
                                    if (hashCode != 3143036) {
                                        if (hashCode == 951530617 && lowerScheme.equals("content")) {
                                            try {
                                                // A FileNotFoundException from opening the
                                                // descriptor is swallowed, leaving descriptor null
                                                // so the request falls back to hashStream.
                                                descriptor = uriHasher.context.getContentResolver().openFileDescriptor(uri, "r");
                                            } catch (FileNotFoundException e) {}
                                            if (descriptor == null) {
                                                digest = uriHasher.hashStream(uriString, algorithm, options, job);
                                                break resolved;
                                            }
                                            // The TaskDispatcher turns the descriptor into the
                                            // digest string; with a job it is wrapped in a
                                            // LambdaAdapter and handed to runWith together with
                                            // the descriptor.
                                            TaskDispatcher task = new TaskDispatcher(job, algorithm, options, 4);
                                            if (job != null) {
                                                digest = (String) job.runWith(descriptor, new LambdaAdapter(8, task));
                                                break resolved;
                                            }
                                            Object taskResult;
                                            // Without a job the task is called directly, with the
                                            // same close-on-failure then close-on-success handling
                                            // as the streams in kind 3.
                                            try {
                                                taskResult = task.invoke(descriptor);
                                            } catch (Throwable e) {
                                                try {
                                                    throw e;
                                                } finally {
                                                    CloseableUtils.closeFinally(descriptor, e);
                                                }
                                            }
                                            descriptor.close();
                                            digest = (String) taskResult;
                                            break resolved;
                                        }
                                        // Any other scheme, and a name whose hash matches but
                                        // whose text differs, goes to hashStream with the original
                                        // string.
                                        digest = uriHasher.hashStream(uriString, algorithm, options, job);
                                        break resolved;
                                    }
                                    if (!lowerScheme.equals("file")) {
                                        digest = uriHasher.hashStream(uriString, algorithm, options, job);
                                        break resolved;
                                    }
                                } else if (!lowerScheme.equals("")) {
                                    digest = uriHasher.hashStream(uriString, algorithm, options, job);
                                    break resolved;
                                }
                            }
                            String path;
                            // For file URIs the decoded path is used and a missing path throws
                            // FileNotFoundException; for a null or empty scheme the raw string
                            // itself is taken as the path.
                            if (Intrinsics.areEqual(lowerScheme, "file")) {
                                path = uri.getPath();
                                if (path == null) {
                                    throw new FileNotFoundException("Cannot resolve file uri: ".concat(uriString));
                                }
                            } else {
                                path = uriString;
                            }
                            if (job != null) {
                                job.throwIfCancelled();
                            }
                            ZigHasher zig = ZigHasher.INSTANCE;
                            byte[] key = options.key;
                            Long seed = options.seed;
                            // A seed of 42 is passed as (42, true) and a null seed as (0, false),
                            // so the native side can tell zero apart from absent; options.mmap and
                            // the job id, or null, go along too.
                            byte[] bytes = zig.fileHashPath(path, algorithm, key, seed != null ? seed.longValue() : 0L,
                                    seed != null ? true : hasSeedDefault, options.mmap, job != null ? job.id : noJobId);
                            // A null result from the native hasher becomes an
                            // IllegalStateException rather than an empty digest.
                            if (bytes == null) {
                                throw new IllegalStateException("Zig engine returned null digest");
                            }
                            if (job != null) {
                                job.throwIfCancelled();
                            }
                            // Only the native path encodes bytes here; the other routes already
                            // produce strings.
                            digest = FileSource.encode(bytes);
                        }
                        // This final check covers every route, so a cancelled job never yields a
                        // digest.
                        if (job != null) {
                            job.throwIfCancelled();
                        }
                        return digest;
                    }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; writing it as a throw lets this branch end without a
            // return value.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call, so the cast is unchecked and the original
        // throwable propagates as it is.
        throw (T) thrown;
    }
}
