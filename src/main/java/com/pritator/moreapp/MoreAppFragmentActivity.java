/*
 * Shows a list read from MoreAppDAO's cache, and makes no network call of its own for the list.
 * Each row uses the shared dialog-row layout with a name and an icon loaded from a URL. The same
 * apps list backs both the adapter and the click listener, so positions line up. An empty list
 * lets the empty view, txtNotFound, show instead.
 */
package com.pritator.moreapp;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.pritator.moreapp.dao.MoreAppDAO;
import com.pritator.moreapp.response.ResponseMoreApp.MoreAppVO;
import com.pritator.sdk.R;
import com.pritator.tool.ImageLoaderUtils;
import com.pritator.tool.SharedIntent;

import java.util.List;

/**
 * Lists the maker's other apps cached by LoadingMoreApp; a tap opens the app or its store page.
 */
public class MoreAppFragmentActivity extends ActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_app);
        setTitle(R.string.moreApp);

        // Declared final so the anonymous click listener below can index the same list the adapter
        // shows.
        final List<MoreAppVO> apps = MoreAppDAO.getMoreAppFromCache(this).getData();
        ListView listView = (ListView) findViewById(R.id.listView);
        listView.setEmptyView(findViewById(R.id.txtNotFound));
        listView.setAdapter(new ArrayAdapter<MoreAppVO>(this, R.layout.list_item_dialog, apps) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    convertView = getLayoutInflater().inflate(R.layout.list_item_dialog, parent, false);
                }
                ((TextView) convertView.findViewById(R.id.text)).setText(getItem(position).getName());
                ImageView icon = (ImageView) convertView.findViewById(R.id.icon);
                // The icon is made visible on every bind, as ListDialogAdapter does when it has
                // icons.
                icon.setVisibility(View.VISIBLE);
                // The image loader puts the icon URL into this ImageView, using the
                // optionsYoutubeDetault display options.
                ImageLoaderUtils.imageLoader.displayImage(getItem(position).getIcon(), icon, ImageLoaderUtils.optionsYoutubeDetault);
                return convertView;
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the tapped entry's package name is passed on to SharedIntent.
                SharedIntent.openPlayStoreOrApp(MoreAppFragmentActivity.this, apps.get(position).getPackageName());
            }
        });
    }
}
