/*
 * Runs stubs/server.py with python3 once per JVM and takes the base URL from its first output line
 * into the server.url and files.url properties. A daemon thread then appends each later output
 * line to a shared list. codeFor reads that list under its lock and moves a shared consumed index
 * forward, while waitFor polls a condition as it advances Robolectric's main looper; startStub
 * must run before either.
 */
package liveon.does.com.chnshradmin;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Starts the stand-in server from stubs/ once, points the app at it, and waits for replies.
 */
public class TestSupport {
    private static final List<String> output = new ArrayList<>();
    private static int consumed;
    private static Process stub;

    public static synchronized void startStub() throws Exception {
        if (stub == null) {
            // Merging stderr into stdout lets one reader see every line the process prints.
            stub = new ProcessBuilder("python3", new File("stubs/server.py").getAbsolutePath(), "0")
                    .redirectErrorStream(true).start();
            Runtime.getRuntime().addShutdownHook(new Thread(stub::destroy));
            BufferedReader reader = new BufferedReader(new InputStreamReader(stub.getInputStream()));
            String first = reader.readLine();
            // Everything from the first "http" onward becomes the URL, so any prefix text on that
            // line is dropped.
            System.setProperty("server.url", first.substring(first.indexOf("http")));
            System.setProperty("files.url", System.getProperty("server.url") + "files/");
            Thread thread = new Thread(() -> {
                try {
                    for (String line; (line = reader.readLine()) != null; ) {
                        synchronized (output) {
                            output.add(line);
                        }
                    }
                } catch (Exception ignored) {
                }
            });
            thread.setDaemon(true);
            thread.start();
        }
    }

    /** The newest code that the stand-in "sent" to this mobile since the last call. */
    public static String codeFor(String mobile) throws Exception {
        // Gives up after 250 polls of 20 ms, about five seconds.
        for (int i = 0; i < 250; i++) {
            synchronized (output) {
                // Scans newest first down to consumed. On a hit, consumed jumps to the list size,
                // so older unread codes are skipped too: with 5 lines, consumed 2 and a match at
                // 4, consumed becomes 5.
                for (int n = output.size() - 1; n >= consumed; n--) {
                    if (output.get(n).startsWith("SMS to " + mobile + ":")) {
                        consumed = output.size();
                        String line = output.get(n);
                        // The code is the last space-separated word of the line.
                        return line.substring(line.lastIndexOf(' ') + 1);
                    }
                }
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no code was sent to " + mobile);
    }

    /** Runs the main looper until done holds, as a reply arrives from another thread. */
    public static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 250 && !done.call(); i++) {
            Thread.sleep(20);
            // Each pass advances the main looper by 20 ms so that callbacks posted from other
            // threads run before done is checked again.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue("timed out", done.call());
    }
}
