/*
 * Values for tagging analytics events: a key for the tracker id, plus enums of the category,
 * action and label values events can carry.
 */
package com.pritator.constant;

public interface IGoogleAnalytic {
    String GOOGLE_ANALYTICS_ID = "GAID";

    enum CATEGORY {RateApp, LaunchApp, Ads, StartApp, AirPush, Search, Donation, Notification, PlayList, Play, Downloading, Listening, Facebook, GooglePlus, Flickr, Instagram, Line, NewApp, Pinterest, Twitter, Viber, WhatsApp}

    enum LABEL {Banner, InterstitialAd, Downloading}

    enum ACTION {LaunchApp, Clicked,ViewVideo ,Video, Paypal, Notification, Downloading, Listening, Login, LogOut, Install, LikePage, ShareWall, InviteFriend, SendMessage}

}
