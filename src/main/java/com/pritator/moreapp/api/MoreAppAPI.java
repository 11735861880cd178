/*
 * Posts a description of the device to the more-app endpoint and turns the JSON reply into a
 * ResponseMoreApp. getMoreApp fills a DeviceForm from the context, sends it through the inherited
 * getResponseJson, and parses the reply with Gson. It never returns null: a null parse result or
 * any exception is replaced by an empty response carrying an error text.
 */
package com.pritator.moreapp.api;

import android.content.Context;

import com.pritator.api.API;
import com.pritator.moreapp.response.ResponseMoreApp;
import com.pritator.vo.DeviceForm;
import com.google.gson.Gson;

public class MoreAppAPI extends API {

    private final String SERVER_URL = "https://moreapp.example/moreapp/api/v1/androidMoreApp";

    public MoreAppAPI(){

    }

    public ResponseMoreApp getMoreApp (Context context) {
        final DeviceForm requestMoreApp = new DeviceForm();
        requestMoreApp.initDeviceForm(context);

        ResponseMoreApp responseMoreApp= null;
        try {
            String responseJson = getResponseJson(SERVER_URL, requestMoreApp);
            responseMoreApp= new Gson().fromJson(responseJson, ResponseMoreApp.class);

            // Gson returns null for a null or empty body, so an empty reply lands here rather than
            // throwing.
            if (responseMoreApp==null) {
                responseMoreApp= new ResponseMoreApp();
                responseMoreApp.setExceptionError("Error :: null pointer exception");
            }

        } catch (Exception e) {
            responseMoreApp= new ResponseMoreApp();
            // toString keeps the exception's class name and message, so callers can match on the
            // class name in this text.
            responseMoreApp.setExceptionError(e.toString());
        }
        return responseMoreApp;
    }
}
