/*
 * Records watched videos as a newest-first list of VideoItem objects, stored as Gson JSON in the
 * app file named by FILE_NAME. Each operation reads the full list via getList, edits it and
 * rewrites the full file, so nothing is held in memory between calls.
 */
package com.brirelin.kidssong.datasource;

import android.content.Context;

import com.pritator.tool.Utils;
import com.google.api.services.youtube.model.Video;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.LinkedList;

import me.youtube.model.VideoItem;

public class HistoryDAO {
    /**
     * Limit applied by saveOrUpdate after adding at the head. With 50 stored, saving a new id
     * gives 51, and the oldest tail entry is removed.
     */
    protected final int MAX_ITEM = 50;
    private final String FILE_NAME = "HistoryDAO";

    public void saveOrUpdate(Context context, VideoItem video) {
        LinkedList<VideoItem> listVideos = getList(context);
        // An existing entry for this id is taken out first, so replaying a video moves it to the
        // head instead of adding a second copy.
        for (int i = 0; i < listVideos.size(); i++) {
            if(listVideos.get(i).getId().equals(video.getId())) {
                listVideos.remove(i);
            }
        }
        listVideos.addFirst(video);
        if(listVideos.size() > MAX_ITEM) {
            listVideos.removeLast();
        }
        Utils.writeTextToFileInContext(context,FILE_NAME,new Gson().toJson(listVideos));
    }
    public LinkedList<VideoItem> getList(Context context) {
        String json = Utils.readTextFileInContext(context,FILE_NAME);
        LinkedList<VideoItem> list = null;
        // Null or empty file text, or JSON that decodes to null, falls through to a new empty
        // list.
        if (json != null && !json.isEmpty()) {
            Type listType = new TypeToken<LinkedList<VideoItem>>() {
            }.getType();
            list = new Gson().fromJson(json,listType);
            if (list != null) {
                return list;
            }
        }
        list = new LinkedList<>();
        return list;
    }

    public void delete(Context context, Video ... videos) {
        LinkedList<VideoItem> listVideos = getList(context);
        for (Video video: videos) {
            for (int i = 0; i < listVideos.size(); i++) {
                if(listVideos.get(i).getId().equals(video.getId())) {
                    listVideos.remove(i);
                }
            }
        }
        Utils.writeTextToFileInContext(context,FILE_NAME,new Gson().toJson(listVideos));
    }

    /**
     * Id-string variant of delete. The overload above takes YouTube API Video objects and compares
     * their getId values.
     */
    public void delete(Context context, String ... videoId) {
        LinkedList<VideoItem> listVideos = getList(context);
        for (String item: videoId) {
            for (int i = 0; i < listVideos.size(); i++) {
                if(listVideos.get(i).getId().equals(item)) {
                    listVideos.remove(i);
                }
            }
        }
        Utils.writeTextToFileInContext(context,FILE_NAME,new Gson().toJson(listVideos));
    }
    public void deleteAll(Context context){
        Utils.writeTextToFileInContext(context,FILE_NAME,"");
    }

    /**
     * Loads and parses the whole file just to read its size.
     */
    public long count(Context context){
        return getList(context).size();
    }
}
