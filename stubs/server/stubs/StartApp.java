// The start (README): the host launches the app as a launcher does, against the backend and YouTube
// stand-ins, lets it run into MainActivity, prints what the home screen shows and saves a
// screenshot of its window to target/screen.png.
package stubs;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.brirelin.kidssong.R;
import com.brirelin.kidssong.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

import me.youtube.model.VideoItem;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		Host.startServers();
		Activity splash = Host.launch();
		System.out.println("Launched " + splash.getClass().getName());
		MainActivity main = Host.follow(MainActivity.class);
		final ViewPager pager = (ViewPager) main.findViewById(R.id.pager);
		final ListView newList = (ListView) ((FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView().findViewById(R.id.listView);
		Host.waitFor(() -> newList.getAdapter() != null && newList.getAdapter().getCount() > 0);

		System.out.println("Title: " + main.getTitle());
		for (int i = 0; i < pager.getAdapter().getCount(); i++) {
			System.out.println("Tab: " + pager.getAdapter().getPageTitle(i));
		}
		ListAdapter videos = newList.getAdapter();
		for (int i = 0; i < videos.getCount(); i++) {
			System.out.println("Video: " + ((VideoItem) videos.getItem(i)).getTitle());
		}

		View window = main.getWindow().getDecorView();
		Bitmap screen = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(screen));
		try (OutputStream out = new FileOutputStream(System.getProperty("screen.png"))) {
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screenshot: " + System.getProperty("screen.png"));
		Host.stopServers();
	}
}
