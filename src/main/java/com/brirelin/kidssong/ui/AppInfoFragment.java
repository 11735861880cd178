/*
 * Screen that shows app information as HTML in a WebView. It renders whatever AppInfoAPI has
 * cached and refreshes that cache from the server when no data is held yet. onActivityCreated
 * starts the fetch if needed and then renders the cache straight away. A successful fetch saves
 * the result to the cache and renders again. Because the instance is retained, appInfoVO survives
 * configuration changes, so a recreated view skips the fetch.
 */
package com.brirelin.kidssong.ui;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.InjectView;

import com.pritator.constant.IHTTP;
import com.pritator.tool.ErrorUtil;
import com.pritator.tool.ProgressDialogUtil;
import com.pritator.tool.Utils;
import com.brirelin.kidssong.R;
import com.brirelin.kidssong.abs.BaseFragment;
import com.brirelin.kidssong.api.AppInfoAPI;
import com.brirelin.kidssong.model.AppInfoVO;
import com.brirelin.kidssong.model.response.ResponseAppInfo;

public class AppInfoFragment extends BaseFragment {

	@InjectView(R.id.webView)
	WebView webView = null;

	private AppInfoVO appInfoVO = null;

	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		setRetainInstance(true);
		setTitle(R.string.aboutUsTitle);
		return inflater.inflate(R.layout.fragment_app_info, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (appInfoVO == null) {
			loadingDataFromServer();
		} 
		// Runs while the fetch is still pending, so cached content shows first and is replaced
		// once the fetch succeeds.
		loadingDataFromLocal();
		
		
	}

	@Override
	public void loadingDataFromLocal() {
		super.loadingDataFromLocal();
		
		webView = Utils.getWebViewConfigure(webView);

		webView.getSettings().setBuiltInZoomControls(false);
		webView.setWebViewClient(new WebViewClient());

		appInfoVO = AppInfoAPI.getAppInfoVOFromCache(getActivity());
		// getTitle is dereferenced, so the cached VO must have a non-null title; an empty title
		// keeps the string-resource title set in onCreateView.
		if (appInfoVO.getTitle().length() > 0) {
			setTitle(appInfoVO.getTitle());
		}

		webView.loadData(appInfoVO.getDescription(), "text/html", "uft-8");
		webView.reload();
		
		
	}

	@Override
	public void loadingDataFromServer() {
		super.loadingDataFromServer();
		final ProgressDialogUtil progressDialogUtil = new ProgressDialogUtil(getActivity(), R.string.progressing);
		
		new AsyncTask<Void, Void, ResponseAppInfo>() {

			@Override
			protected void onPostExecute(ResponseAppInfo result) {
				// If the user cancelled the progress dialog, the result is dropped, but the dialog
				// is still dismissed below.
				if (progressDialogUtil.isCancel() == false) {
					if (result.getStatusCode().equals(IHTTP.REQUEST_OK)) {
						AppInfoAPI.saveAppInfoVOFromCache(getActivity(), result);
						// Renders from the cache that was just written rather than from result
						// directly.
						loadingDataFromLocal();
					} else {
						ErrorUtil.showError(getActivity(), result);
					}
				}
				progressDialogUtil.dismiss();
			}

			@Override
			protected void onPreExecute() {
				progressDialogUtil.show();
			}

			@Override
			protected ResponseAppInfo doInBackground(Void... params) {
				return new AppInfoAPI().getAppInfo(getActivity());
			}
		}.execute();
	}
}
