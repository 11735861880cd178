/*
 * Persists the last more-app response as JSON text in a file named "moreApp" through Utils, and
 * reads it back. Saving serializes the whole response with Gson. Loading never returns null: it
 * falls back to an empty ResponseMoreApp when the file can't be read, holds no JSON, or fails to
 * parse.
 */
package com.pritator.moreapp.dao;

import android.content.Context;

import com.pritator.moreapp.response.ResponseMoreApp;
import com.pritator.tool.Utils;
import com.google.gson.Gson;

public class MoreAppDAO {


    private static final String MORE_APP = "moreApp";

    public static void saveMoreAppToCache(Context context, ResponseMoreApp responseMoreApp){
        String str = new Gson().toJson(responseMoreApp);
        Utils.writeTextToFileInContext(context, MORE_APP, str);
    }

    public static ResponseMoreApp getMoreAppFromCache(Context context){
        ResponseMoreApp responseMoreApp;
        try {
            String s = Utils.readTextFileInContext(context, MORE_APP);
            responseMoreApp = new Gson().fromJson(s, ResponseMoreApp.class);
            if(responseMoreApp==null){
                responseMoreApp = new ResponseMoreApp();
            }
        } catch (Exception e) {
            responseMoreApp = new ResponseMoreApp();
        }
        return  responseMoreApp;
    }

}
