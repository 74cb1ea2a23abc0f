/*
 * Stand-in for the script engine inside the native library libgardenex: its JNI functions
 * (stubs/native/gardenex.c) hand each call here, and Mozilla Rhino (interpreted, ES6, no Java access)
 * runs the script. Besides the standard objects, a script has:
 *   send(text)      runBridge: hands a text to the sink (the module's onMessage event)
 *   receive()       runBridge: waits for the next text that deliver() hands in, and returns it
 *   input           runBridge: the data text (run: GardeNexRuntime puts `const input` before the code)
 *   console.log(..) a log line (android.util.Log); its bytes count against maxLogBytes
 * Limits, each none when 0 or less: timeoutMs stops the script, also while it waits in receive();
 * maxResultBytes and maxLogBytes refuse a longer result or log; memoryBytes: Rhino has no heap limit,
 * so it caps the bytes that the script's thread allocates while it runs (the JVM's count), checked
 * with the time. runBridge's clock: Date.now() counts from startedAt, Math.random() follows seed.
 * cancel(runId) stops the run: run throws, runBridge ends without a result.
 */
package expo.modules.gardenex;

import android.util.Log;
import java.lang.management.ManagementFactory;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.ContextFactory;
import org.mozilla.javascript.LambdaFunction;
import org.mozilla.javascript.ScriptableObject;
import org.mozilla.javascript.Undefined;

public final class GardeNexSandbox {
    private static final Map<String, Run> RUNS = new ConcurrentHashMap<>();

    private static final ContextFactory FACTORY = new ContextFactory() {
        @Override
        protected Context makeContext() {
            Context cx = super.makeContext();
            cx.setInterpretedMode(true);
            cx.setLanguageVersion(Context.VERSION_ES6);
            cx.setInstructionObserverThreshold(10_000);
            return cx;
        }

        @Override
        protected void observeInstructionCount(Context cx, int instructionCount) {
            ((Run) cx.getThreadLocal(Run.class)).check();
        }
    };

    private GardeNexSandbox() {
    }

    /** Runs [code] and returns its completion value as UTF-8 text (null when undefined). */
    public static byte[] run(byte[] runId, byte[] code, int timeoutMs, int memoryBytes, int maxResultBytes, int maxLogBytes) {
        Run run = new Run();
        String id = text(runId);
        RUNS.put(id, run);
        try {
            Object result = evaluate(run.limit(timeoutMs, memoryBytes, maxLogBytes), text(code), null, 0, 0, null);
            if (result == null) return null;
            byte[] bytes = result.toString().getBytes(StandardCharsets.UTF_8);
            if (maxResultBytes > 0 && bytes.length > maxResultBytes) {
                throw new IllegalStateException("GardeNex result of " + bytes.length + " bytes is over the limit of " + maxResultBytes);
            }
            return bytes;
        } catch (Stop e) {
            throw new IllegalStateException(e.getMessage());
        } finally {
            RUNS.remove(id, run);
        }
    }

    /** Runs [setup] with [data] as `input`, until it ends or is cancelled; its sends go to [sink]. */
    public static byte[] runBridge(byte[] runId, byte[] setup, byte[] data, double startedAt, int seed, int timeoutMs,
            int memoryBytes, GardeNexMessageSink sink) {
        String id = text(runId);
        Run run = RUNS.computeIfAbsent(id, k -> new Run());
        try {
            Object result = evaluate(run.limit(timeoutMs, memoryBytes, 0), text(setup), text(data), startedAt, seed, sink);
            return result == null ? null : result.toString().getBytes(StandardCharsets.UTF_8);
        } catch (Stop e) {
            if (run.cancelled) return null;
            throw new IllegalStateException(e.getMessage());
        } finally {
            RUNS.remove(id, run);
        }
    }

    /** A text or cancel that comes before its bridge has started waits for it: the caller has the key at once. */
    public static void deliver(byte[] runId, byte[] message) {
        RUNS.computeIfAbsent(text(runId), k -> new Run()).inbox.add(text(message));
    }

    public static void cancel(byte[] runId) {
        RUNS.computeIfAbsent(text(runId), k -> new Run()).cancelled = true;
    }

    private static String text(byte[] bytes) {
        return new String(bytes, StandardCharsets.UTF_8);
    }

    private static Object evaluate(Run run, String code, String input, double startedAt, int seed, GardeNexMessageSink sink) {
        Context cx = FACTORY.enterContext();
        try {
            cx.putThreadLocal(Run.class, run);
            ScriptableObject scope = cx.initSafeStandardObjects();
            ScriptableObject console = (ScriptableObject) cx.newObject(scope);
            console.put("log", console, new LambdaFunction(scope, "log", 0, (c, s, self, args) -> run.log(args)));
            scope.put("console", scope, console);
            if (sink != null) {
                scope.put("input", scope, input);
                scope.put("send", scope, new LambdaFunction(scope, "send", 1, (c, s, self, args) -> {
                    sink.onMessage(Context.toString(args.length > 0 ? args[0] : Undefined.instance).getBytes(StandardCharsets.UTF_8));
                    return Undefined.instance;
                }));
                scope.put("receive", scope, new LambdaFunction(scope, "receive", 0, (c, s, self, args) -> run.receive()));
                ScriptableObject date = (ScriptableObject) scope.get("Date", scope);
                date.put("now", date, new LambdaFunction(scope, "now", 0,
                        (c, s, self, args) -> (double) (long) (startedAt + (System.nanoTime() - run.started) / 1_000_000)));
                Random random = new Random(seed);
                ScriptableObject math = (ScriptableObject) scope.get("Math", scope);
                math.put("random", math, new LambdaFunction(scope, "random", 0, (c, s, self, args) -> random.nextDouble()));
            }
            run.start();
            Object result = cx.evaluateString(scope, code, "gardenex", 1, null);
            return result instanceof Undefined ? null : Context.toString(result);
        } finally {
            Context.exit();
        }
    }

    /** Stops a script: Rhino lets no script catch an Error. */
    private static final class Stop extends Error {
        Stop(String message) {
            super(message);
        }
    }

    /** One script's limits, inbox and cancel flag. */
    private static final class Run {
        int timeoutMs;
        int memoryBytes;
        int maxLogBytes;
        final BlockingQueue<String> inbox = new LinkedBlockingQueue<>();
        volatile boolean cancelled;
        long started;
        long allocatedAtStart;
        int logBytes;

        Run limit(int timeoutMs, int memoryBytes, int maxLogBytes) {
            this.timeoutMs = timeoutMs;
            this.memoryBytes = memoryBytes;
            this.maxLogBytes = maxLogBytes;
            return this;
        }

        void start() {
            started = System.nanoTime();
            allocatedAtStart = allocated();
        }

        void check() {
            if (cancelled) throw new Stop("GardeNex script cancelled");
            if (timeoutMs > 0 && System.nanoTime() - started > timeoutMs * 1_000_000L) {
                throw new Stop("GardeNex script timed out after " + timeoutMs + " ms");
            }
            if (memoryBytes > 0 && allocated() - allocatedAtStart > memoryBytes) {
                throw new Stop("GardeNex script went over its memory limit of " + memoryBytes + " bytes");
            }
        }

        Object log(Object[] args) {
            StringBuilder line = new StringBuilder();
            for (Object arg : args) line.append(line.length() > 0 ? " " : "").append(Context.toString(arg));
            logBytes += line.toString().getBytes(StandardCharsets.UTF_8).length + 1;
            if (maxLogBytes > 0 && logBytes > maxLogBytes) {
                throw new Stop("GardeNex log of " + logBytes + " bytes is over the limit of " + maxLogBytes);
            }
            Log.i("GardeNex", line.toString());
            return Undefined.instance;
        }

        String receive() {
            while (true) {
                check();
                try {
                    String text = inbox.poll(20, TimeUnit.MILLISECONDS);
                    if (text != null) return text;
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    throw new Stop("GardeNex script interrupted");
                }
            }
        }

        private static long allocated() {
            return ((com.sun.management.ThreadMXBean) ManagementFactory.getThreadMXBean()).getCurrentThreadAllocatedBytes();
        }
    }
}
