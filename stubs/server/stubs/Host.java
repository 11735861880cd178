// The host's part under Robolectric, as Android's launcher and activity manager would do it: starts
// the backend and YouTube stand-ins and points the JVM's https proxy at their forwarder, launches
// the manifest's MAIN/LAUNCHER activity, builds each activity the app starts, and runs the main
// looper while the app works.
package stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

public class Host {

	public static BackendServer backend;
	public static YouTubeServer youtube;

	public static void startServers() throws Exception {
		stopServers();
		File data = new File(System.getProperty("stubs.dir"), "data");
		File keyStore = new File(System.getProperty("tls.dir"), "server.p12");
		backend = new BackendServer(new File(data, "backend.json"), keyStore);
		youtube = new YouTubeServer(new File(data, "videos.json"), keyStore, backend.port());
		System.setProperty("https.proxyHost", "127.0.0.1");
		System.setProperty("https.proxyPort", String.valueOf(youtube.proxyPort()));
	}

	public static void stopServers() throws IOException {
		if (backend != null) {
			backend.stop();
			youtube.stop();
			backend = null;
		}
	}

	/** Starts the activity that the manifest names for MAIN/LAUNCHER, as a launcher does. */
	public static Activity launch() {
		Application app = RuntimeEnvironment.getApplication();
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
		ResolveInfo launcher = app.getPackageManager().queryIntentActivities(intent, 0).get(0);
		intent.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name);
		return start(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	}

	/** Creates, starts and resumes the activity that the intent names. */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> T start(Intent intent) {
		try {
			Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
			return Robolectric.buildActivity(type, intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new IllegalArgumentException(e);
		}
	}

	/** Waits for the app to start an activity of that class, then starts it. */
	public static <T extends Activity> T follow(final Class<T> type) {
		final Intent[] started = new Intent[1];
		boolean found = waitFor(() -> {
			// Started activities of other classes are taken off the queue and never built, unlike
			// Android, which starts each one.
			Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			if (next != null && next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
				started[0] = next;
			}
			return started[0] != null;
		});
		return found ? Host.<T>start(started[0]) : null;
	}

	/** Runs the main looper, its clock and the app's threads until the condition holds, 30 s at most. */
	public static boolean waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 30000;
		while (System.currentTimeMillis() < end) {
			ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
			if (condition.getAsBoolean()) {
				return true;
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				return false;
			}
		}
		return false;
	}
}
