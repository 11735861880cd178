/*
 * Hosts the main screen: a navigation drawer plus one content container that starts with the home
 * fragment and is swapped by showContentFragment as the user moves between pages. onCreate wires
 * the drawer. On a fresh start it also commits the home fragment and starts the update, push and
 * more-app checks. It builds banner and interstitial ads from values read through HomePageDAO.
 * Lifecycle callbacks pass pause, resume and saved state to the inherited startAppAd and keep the
 * static isAlive and currentPage values. Back handling goes from the drawer, to a content page, to
 * a rate-or-exit prompt at home.
 */
package com.brirelin.kidssong.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.view.KeyEvent;
import android.widget.LinearLayout;

import com.pritator.constant.IPage;
import com.pritator.moreapp.LoadingMoreApp;
import com.pritator.tool.ApplicationUtil;
import com.pritator.tool.SessionStore;
import com.google.admob.InitAdMob;
import com.google.admob.MyInterstitialAd;
import com.google.analytics.MyGoogleAnalytics;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.brirelin.kidssong.InitCheckPushService;
import com.brirelin.kidssong.InitGCM;
import com.brirelin.kidssong.R;
import com.brirelin.kidssong.abs.BaseFragmentActivity;
import com.brirelin.kidssong.datasource.HomePageDAO;
import com.brirelin.kidssong.utils.ChangeColorApp;
import com.startapp.android.publish.SDKAdPreferences;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;
import com.startapp.android.publish.banner.banner3d.Banner3D;

public class MainActivity extends BaseFragmentActivity {
    public static final String HOME_FRAGMENT="HomeFragment";
    private static final String MY_FRG="MY_FRG";
	/**
	 * True from onResume until onDestroy; being static, it holds whatever the last instance to
	 * change it wrote.
	 */
	public static boolean isAlive = false;
	/**
	 * Set by showContentFragment to the page shown and reset to IPage.UNKNOWN in onDestroy.
	 */
	public static String currentPage=IPage.UNKNOWN;
	public NavigationDrawerFragment mNavigationDrawerFragment;
	/**
	 * Only assigned on a fresh start; after a recreation from saved state it stays null, which
	 * sends onBackPressed down its last branch.
	 */
	public Fragment homeFragment=null;
	private InitAdMob adMob=null;
	private InitGCM initGCM=null;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// The StartApp SDK is initialised only when both the banner and the full-screen flags are
		// set; either one false skips it.
		if(HomePageDAO.isStatAppShowBanner(this) && HomePageDAO.isStatAppShowFullScreen(this)){
			SDKAdPreferences sdkAdPreferences=new SDKAdPreferences();
			sdkAdPreferences.setAge(25).setGender(SDKAdPreferences.Gender.FEMALE);
			StartAppSDK.init(this, HomePageDAO.getStartAppDevId(this),  HomePageDAO.getStartAppAppId(this),sdkAdPreferences);
		}
		
		getActivity().setTitle("");
		// The drawer fragment comes from the inflated layout, so this lookup needs setContentView
		// to have run first.
		mNavigationDrawerFragment = (NavigationDrawerFragment) getSupportFragmentManager()
				.findFragmentById(R.id.navigation_drawer);

		mNavigationDrawerFragment.setUp(R.id.navigation_drawer,(DrawerLayout) findViewById(R.id.drawer_layout));
        if(HomePageDAO.isStartAppEnableAdSearch(this)){
			StartAppAd.showSlider(this);
        }

		// On recreation the FragmentManager restores its own fragments, so committing home and
		// starting the background checks happen only on a fresh start.
		if (savedInstanceState == null) {
             if(homeFragment==null){
                 homeFragment=new HomeFragment();
             }
			 this.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					FragmentTransaction ft=getSupportFragmentManager().beginTransaction();
					ft.replace(R.id.contentFragment,homeFragment,HOME_FRAGMENT );
					ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
					// commitAllowingStateLoss lets the commit go through even if the state was
					// already saved, at the cost of that change being lost on restore.
					ft.commitAllowingStateLoss();
				}
			 });
		  	new CheckUpdateApp(this);
		  	InitCheckPushService.checkPushService(this);
            this.initGCM=new InitGCM(this);
            LoadingMoreApp.requestMoreApp(this);
		}
		// adMob starts null in every new instance, so the banner is built on each onCreate,
		// recreations included.
		if(adMob==null) {
			AdView adView=new AdView(getActivity());
			adView.setAdUnitId(HomePageDAO.getAdmobBanner(getActivity()));
			adView.setAdSize(AdSize.SMART_BANNER);
			LinearLayout layoutAds = (LinearLayout) findViewById(R.id.layoutAds);
			Banner3D banner3d=(Banner3D)findViewById(R.id.startApp3DBanner);
			adMob=new InitAdMob(getActivity(),adView,banner3d,layoutAds);
			// The rate setup and the interstitial are skipped while HomeFragment reports itself
			// alive.
			if(!HomeFragment.isAlive){
				initRateApp();
				new MyInterstitialAd(getActivity(), HomePageDAO.getAdmobInterstitial(getActivity()),startAppAd,HomePageDAO.isStatAppShowFullScreen(this));
			}
		}


	}

    @Override
	protected void onPause() {
		super.onPause();
		startAppAd.onPause();
	}

	@Override
	protected void onRestart() {
		ApplicationUtil.dismissKeyboard(getActivity());
		super.onRestart();
	}

	/**
	 * Tags the fragment MY_FRG so onBackPressed can find it, and records whatPage in currentPage
	 * and in analytics.
	 */
	public void showContentFragment(Fragment fragment,String whatPage){
        FragmentTransaction ft=getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.contentFragment,fragment,MY_FRG);
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        // The pops are queued on the FragmentManager before this transaction is committed, so old
        // entries go first and this transaction becomes the back stack entry that Back undoes.
        clearAllBackStack();
        ft.addToBackStack(null);
        ft.commitAllowingStateLoss();
        MainActivity.currentPage=whatPage;
        MyGoogleAnalytics.newInstance(this);
        // For example, whatPage "Favorites" is sent as the view name "Android :: Favorites".
        MyGoogleAnalytics.sendView("Android :: "+ whatPage );

    }
	/**
	 * popBackStack only queues the pop, so the entry count does not drop during the loop and one
	 * pop is queued per entry; an inclusive pop also removes every entry above the given id.
	 */
	private void clearAllBackStack() {
	    FragmentManager fm = getSupportFragmentManager();
	    for(int i = 0; i < fm.getBackStackEntryCount(); ++i) {
				int entryId= fm.getBackStackEntryAt(i).getId();
	        fm.popBackStack(entryId, FragmentManager.POP_BACK_STACK_INCLUSIVE);
	    }
	}
	/**
	 * Queues one inclusive pop of the bottom entry, which removes it and everything above it; with
	 * an empty stack the loop body never runs.
	 */
	public void removeLastBackStack(){
		FragmentManager fm = getSupportFragmentManager();
		for(int i = 0; i < fm.getBackStackEntryCount(); ++i) {
			int entryId= fm.getBackStackEntryAt(i).getId();
			 fm.popBackStack(entryId, FragmentManager.POP_BACK_STACK_INCLUSIVE);
			break;
		}
	}

	@Override
	protected void onDestroy() {
		isAlive=false;
        MainActivity.currentPage=IPage.UNKNOWN;
		// Tears down the banner built in onCreate before the activity goes away.
		if(adMob!=null){
			adMob.destroy();
		}
		super.onDestroy();
		
	}
	@Override
	protected void onResume() {
		startAppAd.onResume();
		refreshColorBackground();
        isAlive=true;
		super.onResume();
	}
	
	public void refreshColorBackground(){
		LinearLayout layoutMain=(LinearLayout)findViewById(R.id.layoutMain);
		ChangeColorApp.changeColorMainBackground(layoutMain);
	}


	@Override
	public boolean onKeyUp(int keyCode, KeyEvent keyEvent) {
		// The hardware menu key closes the drawer and is consumed, so the default menu handling
		// never sees it.
		if(keyCode==KeyEvent.KEYCODE_MENU){
			mNavigationDrawerFragment.closeDrawer();
			return true;
		}
        else{
            // A NullPointerException from the default key handling is caught, and the key is then
            // reported as unhandled.
            try{
                return super.onKeyUp(keyCode, keyEvent);
            }
            catch(NullPointerException e) {
			    return false;
            }
		}
	}

	@Override
	public void onBackPressed() {
		// Back closes an open drawer and does nothing else.
		if(mNavigationDrawerFragment.isDrawerOpen()){
			mNavigationDrawerFragment.closeDrawer();
		}
		else{
            if(homeFragment!=null){
                FragmentManager fm=getSupportFragmentManager();
                // A fragment tagged MY_FRG means a page from showContentFragment is showing.
                Fragment f=fm.findFragmentByTag(MY_FRG);
                if(f!=null){
                    // super pops the back stack entry. The tagged fragment is then removed so
                    // findFragmentByTag no longer finds it, and the next Back takes the home
                    // branch.
                    super.onBackPressed();
                    FragmentTransaction ft=fm.beginTransaction();
                    ft.remove(f);
                    ft.commitAllowingStateLoss();
                }
                else{
                    // At home, the rate dialog appears once the COUNT_RATE counter reaches
                    // MAX_RATE while the COUNT_CANCEL counter is still below MAX_CANCEL; otherwise
                    // the exit prompt is shown.
                    if(SessionStore.getInt(COUNT_RATE,this)>=MAX_RATE && SessionStore.getInt(COUNT_CANCEL,this)<MAX_CANCEL){
                        askRateApp();
                    }
                    else{
                        askBackPressed();
                    }
                }
            } else{
                // Reached when homeFragment is null, as after a recreation: StartApp gets the back
                // event, then the default handling runs.
                startAppAd.onBackPressed();
                super.onBackPressed();
            }

		}
		
	}

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
		// StartApp stores its state in the same bundle and reads it back in
		// onRestoreInstanceState.
		startAppAd.onSaveInstanceState(outState);
    }

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		startAppAd.onRestoreInstanceState(savedInstanceState);
		super.onRestoreInstanceState(savedInstanceState);
	}
}
