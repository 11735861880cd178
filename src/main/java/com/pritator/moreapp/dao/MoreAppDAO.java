package com.pritator.moreapp.dao;

import android.content.Context;

import com.pritator.moreapp.response.ResponseMoreApp;
import com.pritator.tool.Utils;
import com.google.gson.Gson;

public class MoreAppDAO {


    private static final String MORE_APP = "moreApp";

    public static void saveHomeResponseToCache(Context context, ResponseMoreApp responseHomePage){
        String str = new Gson().toJson(responseHomePage);
        Utils.writeTextToFileInContext(context, MORE_APP, str);
    }

    public static ResponseMoreApp getHomeResponseFromCache(Context context){
        ResponseMoreApp responseHomePage;
        try {
            String s = Utils.readTextFileInContext(context, MORE_APP);
            responseHomePage = new Gson().fromJson(s, ResponseMoreApp.class);
            if(responseHomePage==null){
                responseHomePage = new ResponseMoreApp();
            }
        } catch (Exception e) {
            responseHomePage = new ResponseMoreApp();
        }
        return  responseHomePage;
    }

}
