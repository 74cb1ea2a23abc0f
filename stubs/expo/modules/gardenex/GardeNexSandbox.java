/*
 * Stand-in for the script engine inside the native library libgardenex: its JNI functions
 * (stubs/native/gardenex.c) hand each call here, and GraalJS (today's JavaScript, interpreted on a plain JDK,
 * one Context with its own engine a run, no host access or class lookup) runs the script. Besides the standard objects, a
 * script has:
 *   send(text)      runBridge: hands a text to the sink (the module's onMessage event)
 *   receive()       runBridge: waits for the next text that deliver() hands in, and returns it
 *   input           runBridge: the data text (run: GardeNexRuntime puts `const input` before the code)
 *   console.log(..) a log line (android.util.Log); its bytes count against maxLogBytes
 * Limits, each none when 0 or less: timeoutMs stops the script, also while it waits in receive();
 * maxResultBytes and maxLogBytes refuse a longer result or log; memoryBytes: the engine has no heap limit
 * here, so it caps the bytes that the script's thread allocates while it runs (the JVM's count); GraalJS's
 * once-a-process set-up (its classes, parser, regex engine, locale data) is done before the first run, and no
 * engine cache lives from one run to the next, so a script costs the same whatever ran before it. A watchdog
 * thread checks time, memory and cancel every 10 ms and closes the Context on the first one passed.
 * runBridge's clock: Date.now() counts from startedAt, Math.random() follows seed.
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
import org.graalvm.polyglot.Context;
import org.graalvm.polyglot.HostAccess;
import org.graalvm.polyglot.PolyglotException;
import org.graalvm.polyglot.Source;
import org.graalvm.polyglot.Value;
import org.graalvm.polyglot.proxy.ProxyExecutable;

public final class GardeNexSandbox {
    private static final Map<String, Run> RUNS = new ConcurrentHashMap<>();

    /** Once a process, outside any run's count: GraalJS's set-up and the built-ins' first and second use. */
    static {
        for (int i = 0; i < 2; i++) {
            evaluate(new Run(), "class A { constructor(n) { this.n = n } } let s = `${[3, 1, 2].sort().map(x => x * 2).join()}`;"
                    + " s += JSON.stringify({ a: JSON.parse(input) }) + /a(b+)c/gi.exec('xAbbc')[1] + 'a-b'.split(/-/) + 'x'.replace(/x/g, 'y');"
                    + " s += (1234.5).toLocaleString() + new Date(Date.now()).toLocaleString() + 'a'.localeCompare('b');"
                    + " send(s + new Map([[1, new A(Math.random())]]).size); s", "{\"a\":[1]}", 0, 0, message -> { });
        }
    }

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

    /** A context with its own engine (in interpreter mode on a plain JDK: no warning about it). */
    private static Context context() {
        return Context.newBuilder("js").option("engine.WarnInterpreterOnly", "false").allowHostAccess(HostAccess.NONE)
                .allowHostClassLookup(name -> false).build();
    }

    private static Object evaluate(Run run, String code, String input, double startedAt, int seed, GardeNexMessageSink sink) {
        Context cx = context();
        try {
            cx.initialize("js");
            Value scope = cx.getBindings("js");
            Value string = scope.getMember("String");
            Value undefined = scope.getMember("undefined");
            scope.getMember("console").putMember("log", (ProxyExecutable) args -> {
                run.log(string, args);
                return undefined;
            });
            if (sink != null) {
                scope.putMember("input", input);
                scope.putMember("send", (ProxyExecutable) args -> {
                    sink.onMessage((args.length > 0 ? string.execute(args[0]).asString() : "undefined").getBytes(StandardCharsets.UTF_8));
                    return undefined;
                });
                scope.putMember("receive", (ProxyExecutable) args -> run.receive());
                scope.getMember("Date").putMember("now", (ProxyExecutable) args ->
                        (double) (long) (startedAt + (System.nanoTime() - run.started) / 1_000_000));
                Random random = new Random(seed);
                scope.getMember("Math").putMember("random", (ProxyExecutable) args -> random.nextDouble());
            }
            run.start(cx);
            String text = null;
            PolyglotException failure = null;
            try {
                Value result = cx.eval(Source.newBuilder("js", code, "gardenex").buildLiteral());
                text = result.isNull() && "undefined".equals(result.toString()) ? null : string.execute(result).asString();
            } catch (PolyglotException e) {
                failure = e;
            } finally {
                run.end();
            }
            if (run.reason != null) throw new Stop(run.reason);
            if (failure != null) throw failure;
            return text;
        } finally {
            if (run.reason == null) cx.close();
        }
    }

    /** Stops a script. The watchdog also closes the context, so a script that catches it still ends. */
    private static final class Stop extends RuntimeException {
        Stop(String message) {
            super(message);
        }
    }

    /** One script's limits, inbox and cancel flag, and the watchdog that holds it to them. */
    private static final class Run {
        int timeoutMs;
        int memoryBytes;
        int maxLogBytes;
        final BlockingQueue<String> inbox = new LinkedBlockingQueue<>();
        volatile boolean cancelled;
        volatile boolean ended;
        volatile String reason;
        long started;
        long thread;
        long allocatedAtStart;
        int logBytes;
        Thread watchdog;

        Run limit(int timeoutMs, int memoryBytes, int maxLogBytes) {
            this.timeoutMs = timeoutMs;
            this.memoryBytes = memoryBytes;
            this.maxLogBytes = maxLogBytes;
            return this;
        }

        void start(Context cx) {
            thread = Thread.currentThread().getId();
            started = System.nanoTime();
            allocatedAtStart = allocated();
            watchdog = new Thread(() -> watch(cx), "GardeNex-watchdog-" + thread);
            watchdog.setDaemon(true);
            watchdog.start();
        }

        /** Checks the limits every 10 ms; the first one passed closes the context, which stops the script. */
        private void watch(Context cx) {
            while (!ended) {
                if (reason == null) reason = over();
                if (reason != null) {
                    cx.close(true);
                    return;
                }
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }

        void end() {
            ended = true;
            try {
                watchdog.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }

        private String over() {
            if (cancelled) return "GardeNex script cancelled";
            if (timeoutMs > 0 && System.nanoTime() - started > timeoutMs * 1_000_000L) {
                return "GardeNex script timed out after " + timeoutMs + " ms";
            }
            if (memoryBytes > 0 && allocated() - allocatedAtStart > memoryBytes) {
                return "GardeNex script went over its memory limit of " + memoryBytes + " bytes";
            }
            return null;
        }

        private Stop stop(String message) {
            if (reason == null) reason = message;
            return new Stop(reason);
        }

        void log(Value string, Value[] args) {
            StringBuilder line = new StringBuilder();
            for (Value arg : args) line.append(line.length() > 0 ? " " : "").append(string.execute(arg).asString());
            logBytes += line.toString().getBytes(StandardCharsets.UTF_8).length + 1;
            if (maxLogBytes > 0 && logBytes > maxLogBytes) {
                throw stop("GardeNex log of " + logBytes + " bytes is over the limit of " + maxLogBytes);
            }
            Log.i("GardeNex", line.toString());
        }

        String receive() {
            while (true) {
                if (reason != null) throw stop(reason);
                try {
                    String text = inbox.poll(20, TimeUnit.MILLISECONDS);
                    if (text != null) return text;
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    throw stop("GardeNex script interrupted");
                }
            }
        }

        private long allocated() {
            return ((com.sun.management.ThreadMXBean) ManagementFactory.getThreadMXBean()).getThreadAllocatedBytes(thread);
        }
    }
}
