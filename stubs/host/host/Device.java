/*
 * Stand-in for the Android device that runs the app here, on Robolectric: it does what the
 * process start and the activity manager would do. It starts the content providers the manifest
 * declares (Firebase's init provider), opens activities, follows the activities they start in the
 * app, hands results back to the activity that asked for them, and runs the main thread while the
 * server's answers arrive. Intents for other apps (browser, dialer, share sheet) are only recorded.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.function.BooleanSupplier;

public class Device {

    private static class Screen {
        final ActivityController<? extends Activity> controller;
        final IntentForResult request;

        Screen(ActivityController<? extends Activity> controller, IntentForResult request) {
            this.controller = controller;
            this.request = request;
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private final Deque<Screen> stack = new ArrayDeque<>();
    /** Intents the app sent to other apps. */
    public final List<Intent> external = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public Device() throws Exception {
        ProviderInfo[] providers = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        for (ProviderInfo provider : providers) {
            Robolectric.setupContentProvider((Class<ContentProvider>) Class.forName(provider.name), provider.authority);
        }
    }

    public <T extends Activity> T launch(Class<T> activity) {
        open(new Intent(app, activity), null);
        return activity.cast(top());
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.peek().controller.get();
    }

    private void open(Intent intent, IntentForResult request) {
        // Only FLAG_ACTIVITY_CLEAR_TASK is read here, and it empties the stack on its own. On
        // Android it takes effect only together with FLAG_ACTIVITY_NEW_TASK, and other flags such
        // as FLAG_ACTIVITY_CLEAR_TOP, plus manifest launch modes, also decide which screens stay.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            clear();
        } else if (!stack.isEmpty()) {
            // The old screen is paused and stopped before the new one is created. Android instead
            // stops the old activity only after the new one has resumed.
            stack.peek().controller.pause().stop();
        }
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            stack.push(new Screen(Robolectric.buildActivity(cls, intent).setup(), request));
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private void clear() {
        while (!stack.isEmpty()) {
            stack.pop().controller.pause().stop().destroy();
        }
    }

    /** Closes every screen, as a user leaving the app, and runs what their closing posted. */
    public void close() {
        clear();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Opens what the top activity started, or goes back from it when it finished. Returns whether
     * anything changed.
     */
    public boolean follow() {
        Activity top = top();
        if (top == null) {
            return false;
        }
        // Every start, from any context, is recorded twice (with its request code and without),
        // newest first.
        List<IntentForResult> started = new ArrayList<>();
        for (IntentForResult next; (next = shadowOf(top).getNextStartedActivityForResult()) != null; ) {
            shadowOf(app).getNextStartedActivity();
            started.add(0, next);
        }
        for (IntentForResult start : started) {
            if (start.intent.getComponent() != null && start.intent.getComponent().getPackageName().equals(app.getPackageName())) {
                open(start.intent, start);
            } else {
                external.add(start.intent);
            }
        }
        if (!started.isEmpty()) {
            if (top.isFinishing()) {
                removeFinished(top);
            }
            return true;
        }
        if (top.isFinishing()) {
            Screen done = stack.pop();
            done.controller.pause().stop().destroy();
            if (!stack.isEmpty()) {
                stack.peek().controller.restart().start();
                if (done.request != null && done.request.requestCode >= 0) {
                    shadowOf(top()).receiveResult(done.request.intent, shadowOf(top).getResultCode(), shadowOf(top).getResultIntent());
                }
                stack.peek().controller.resume();
            }
            return true;
        }
        return false;
    }

    private void removeFinished(Activity finished) {
        for (Screen screen : new ArrayList<>(stack)) {
            if (screen.controller.get() == finished) {
                stack.remove(screen);
                screen.controller.pause().stop().destroy();
            }
        }
    }

    /** Runs the main thread, following started activities, until the condition holds (15 s at most). */
    public void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // Lets the device's clock move on, so that frame callbacks (menus, animations) run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            while (follow()) {
                shadowOf(Looper.getMainLooper()).idle();
            }
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out on " + (top() == null ? "no screen" : top().getClass().getSimpleName()));
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public <T extends Activity> T await(Class<T> screen) {
        waitFor(() -> screen.isInstance(top()));
        return screen.cast(top());
    }
}
