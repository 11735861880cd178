/*
 * Caches a single PushVO as Gson JSON in an app file and reads it back. The public methods
 * delegate to private helpers that take the file name, and clearing writes an empty string.
 */
package com.brirelin.kidssong.datasource;

import android.content.Context;

import com.pritator.tool.Utils;
import com.google.gson.Gson;
import com.brirelin.kidssong.model.PushVO;

public class PushDAO {

    private static final String FILE_PUSH_VO = "34dfs5689lekjw";
    private static final String FILE_LIST_MOVIES_PUSHED = "ierupori23rkjf";

    public static void savePushToCache(Context context, PushVO pushVO) {
        savePushObjectToCache(context, FILE_PUSH_VO, pushVO);
    }

    public static PushVO getPushFromCache(Context context) {
        return getPushObjectFromCache(context, FILE_PUSH_VO);
    }

    public static void clearPushMoviesFromCache(Context context) {
        // Empties the same file that savePushToCache writes, so getPushFromCache then yields null.
        clearObjectFromCache(context, FILE_PUSH_VO);
    }

    public static void clearAllPushFromCache(Context context) {
        // Does the same as clearPushMoviesFromCache, which clears the only file written here.
        clearPushMoviesFromCache(context);
    }

    private static void clearObjectFromCache(Context context, String fileName) {
        Utils.writeTextToFileInContext(context,fileName,"");
    }

    private static void savePushObjectToCache(Context context, String fileName, PushVO pushVO) {
        Utils.writeTextToFileInContext(context,fileName,new Gson().toJson(pushVO));
    }

    private static PushVO getPushObjectFromCache(Context context, String fileName) {
        PushVO push = null;
        try {
            // Returns null for an empty or cleared file as well as for text that fails to parse.
            push = new Gson().fromJson(Utils.readTextFileInContext(context,fileName), PushVO.class);
        } catch (Exception ex) {
            // unreadable cache is treated as no push
        }
        return push;
    }

}
