/*
 * Runs a video search for a query taken from the intent or typed into the action-bar search view,
 * and shows the results in a ContentListFragment. The results live in the static
 * videoListResponse, which getResponseListYoutubeVideo hands out and addLoadMore extends; when it
 * is empty it is refilled from the cached home page response. searchProcess shows a progress
 * dialog and fetches on a timer thread with the API key from HomePageDAO. On the UI thread it then
 * stores the result, updates the title and tells the fragment to refresh. The query is kept in the
 * static strSearch.
 */
package com.brirelin.kidssong.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pritator.tool.ApplicationUtil;
import com.pritator.tool.DebugUtil;
import com.pritator.tool.InternetUtil;
import com.pritator.tool.ProgressDialogUtil;
import com.google.admob.InitAdMob;
import com.google.admob.MyInterstitialAd;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.brirelin.kidssong.R;
import com.brirelin.kidssong.abs.BaseFragmentActivity;
import com.brirelin.kidssong.api.RequestAPI;
import com.brirelin.kidssong.datasource.HomePageDAO;
import com.brirelin.kidssong.model.HomeResponseVO;
import com.brirelin.kidssong.utils.ChangeColorApp;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.banner.banner3d.Banner3D;

import java.util.Timer;
import java.util.TimerTask;

import me.youtube.model.VideoItem;
import me.youtube.model.VideoSearchResponse;

public class SearchActivity extends BaseFragmentActivity {
	/**
	 * Public and static, so other classes can read the current query and it outlives a single
	 * instance within the process.
	 */
	public static String strSearch = "";
	private static VideoSearchResponse videoListResponse =null;
    public static final String STR_SEARCH = "strSearch";
    private static final String SEARCH_FRAGMENT="SEARCH_FRAGMENT";
	private InitAdMob adMob=null;
    public ContentListFragment searchFragment=null;
	private Context context=this;
	private ProgressDialogUtil dialogUtil=null;
    /**
     * Created on first use and reused afterwards, so show and dismiss in searchProcess act on the
     * same dialog.
     */
    public ProgressDialogUtil getDialogUtil(){
       if(dialogUtil==null){
           dialogUtil=new ProgressDialogUtil(context,R.string.progressing);
       }
       return dialogUtil;
    }



	public static VideoSearchResponse getResponseListYoutubeVideo(Context ctx) {
		// A null response, null items or zero items all trigger a reload from the cached home
		// page, which replaces the stored response.
		if(videoListResponse==null || (videoListResponse.getItems()==null || videoListResponse.getItems().size()==0)){
			HomeResponseVO homePage = HomePageDAO.getHomeResponseFromCache(ctx);
			setVideoListResponse(homePage.getVideoSearchResponse());
		}
		return videoListResponse;
	}
	public static void setVideoListResponse(VideoSearchResponse videoListResponse) {
		SearchActivity.videoListResponse=videoListResponse;
	}
    /**
     * Appends the new page's items and takes its next page token. For example, 20 held items plus
     * a page of 10 give 30 items and the token for the page after.
     */
    public static void addLoadMore(Context ctx,VideoSearchResponse newListYoutubeVideo){
        VideoSearchResponse videoSearchResponse=getResponseListYoutubeVideo(ctx);
        for(VideoItem video:newListYoutubeVideo.getItems()){
            videoSearchResponse.getItems().add(video);
        }
        videoSearchResponse.setNextPageToken(newListYoutubeVideo.getNextPageToken());
    }
	/**
	 * The title is the localized search label, then " : ", then the query.
	 */
	private void refreshTitle(){
		setTitle(getString(R.string.search) + " : " + strSearch);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);
		StartAppAd.showSlider(this);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		// getStringExtra returns null when the extra is absent, and that value then goes into the
		// title and the first request.
		strSearch = this.getIntent().getStringExtra(STR_SEARCH);
		DebugUtil.log(new Exception(), "[strSearch]"+strSearch);
        // After a recreation the restored fragment is found by its tag; a new one is built only
        // when none exists.
        searchFragment=(ContentListFragment) getSupportFragmentManager().findFragmentByTag(SEARCH_FRAGMENT);
		// The fragment commit, the first search and the interstitial happen only on a fresh start.
		if (savedInstanceState == null) {
		    if(searchFragment==null){
                searchFragment = ContentListFragment.newInstance(ContentListAdapter.PAGE_SEARCH);
            }
			this.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					FragmentTransaction ft=getSupportFragmentManager().beginTransaction();
					ft.replace(R.id.contentFragment,searchFragment,SEARCH_FRAGMENT );
					ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
					ft.commitAllowingStateLoss();
				}
			 });
			searchProcess();
			new MyInterstitialAd(getActivity(), HomePageDAO.getAdmobInterstitial(getActivity()),startAppAd,HomePageDAO.isStatAppShowFullScreen(this));

		}
		// adMob starts null in each new instance, so the banner is built on every onCreate.
		if(adMob==null){
			AdView adView=new AdView(getActivity());
			adView.setAdUnitId(HomePageDAO.getAdmobBanner(getActivity()));
		    adView.setAdSize(AdSize.SMART_BANNER);
			LinearLayout layoutAds = (LinearLayout) findViewById(R.id.layoutAds);
			Banner3D banner3d=(Banner3D)findViewById(R.id.startApp3DBanner);
			adMob=new InitAdMob(getActivity(),adView,banner3d,layoutAds);
		}
		refreshTitle();
		refreshColorBackground();
	}

	public void refreshColorBackground(){
		RelativeLayout layoutMain=(RelativeLayout)findViewById(R.id.layoutMain);
		ChangeColorApp.changeColorMainBackground(layoutMain);
	}

	@SuppressLint("NewApi")
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflating only when the search item is absent keeps repeated calls from adding a second
		// one.
		if (menu.findItem(R.id.menu_search) == null) {
			getMenuInflater().inflate(R.menu.menu_search, menu);
			final MenuItem menuItemSearch = menu.findItem(R.id.menu_search);
			final SearchView searchView = (SearchView) MenuItemCompat.getActionView(menuItemSearch);
			searchView.setFocusable(true);
			searchView.setFocusableInTouchMode(true);
			searchView.requestFocus();
			searchView.requestFocusFromTouch();
			searchView.setQueryHint(getString(R.string.searchTitle));
			searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

				@Override
				public boolean onQueryTextSubmit(String query) {
					if (ApplicationUtil.isOnline(context)) {
						// A blank query such as three spaces trims to length 0 and is ignored,
						// though the submit is still reported as handled.
						if (query.trim().length() != 0) {
							// Collapses the search view back to its icon before the new search
							// starts.
							searchView.setIconified(true);
							strSearch=query.trim();
							searchProcess();
						}
					} else {
						InternetUtil.showNoInternet(context);
					}
					return true;
				}

				@Override
				public boolean onQueryTextChange(String newText) {
					// Returning false leaves text changes to the default behavior, so searching
					// happens only on submit.
					return false;
				}

			});
		}
		return super.onCreateOptionsMenu(menu);
	}



	@Override
	protected void onRestart() {
		ApplicationUtil.dismissKeyboard(getActivity());
		super.onRestart();
	}

	private void searchProcess(){
         getDialogUtil().show();
         ApplicationUtil.dismissKeyboard(this);
		 // A Timer with zero delay moves the blocking request off the UI thread. Cancelling it at
		 // the start of the task ends the timer once this single run finishes.
		 final Timer timer = new Timer();
		 timer.schedule(new TimerTask() {
					@Override
					public void run() {
						timer.cancel();
						// getActivity is checked before the request and again after it, and a null
						// at either point skips the rest.
						if(getActivity()!=null) {
							String key=HomePageDAO.getYoutubeApiKey(context);
							final VideoSearchResponse result = RequestAPI.searchVideo(key, SearchActivity.strSearch);
							if(getActivity()!=null){
                               getActivity().runOnUiThread(new Runnable() {
                                   @Override
                                   public void run() {
                                       // On a null result the earlier results stay on screen.
                                       if(result!=null){
                                           // The new result replaces the static list outright;
                                           // addLoadMore is what appends later pages to it.
                                           videoListResponse=result;
                                           refreshTitle();
                                           searchFragment.refreshList();
                                       }
                                       // The dialog is dismissed whether or not a result came
                                       // back.
                                       getDialogUtil().dismiss();
                                       ApplicationUtil.dismissKeyboard(getActivity());
                                   }
                               });

							}

						}
					}
				}, 0);
	}
}
