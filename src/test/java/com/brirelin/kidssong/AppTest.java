package com.brirelin.kidssong;

import android.app.Application;

import com.brirelin.kidssong.abs.MyApplication;
import com.brirelin.kidssong.ui.HomeFragment;
import com.brirelin.kidssong.ui.MainActivity;
import com.brirelin.kidssong.ui.SearchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.Host;

/**
 * Each test runs against fresh server stand-ins, and, as in a new process, with the app's static
 * state cleared.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	protected Application app;

	@Before
	public void startHost() throws Exception {
		Host.startServers();
		app = RuntimeEnvironment.getApplication();
		MyApplication.setVideoListResponse(null);
		SearchActivity.setVideoListResponse(null);
		MainActivity.isAlive = false;
		HomeFragment.isAlive = false;
	}

	@After
	public void stopHost() throws Exception {
		Host.stopServers();
	}
}
