/*
 * String identifiers for app pages and home-page variants. WHAT_PAGE stands apart as a lowercase
 * key, while the others are page names.
 */
package com.pritator.constant;

public interface IPage {
    String UNKNOWN = "UNKNOWN";
    String SEARCH = "SEARCH";
    String FAVORITE = "FAVORITE";
    String HISTORY = "HISTORY";
    String LAST_NOTIFICATION = "LAST_NOTIFICATION";
    String PLAYLIST = "PLAYLIST";
    String WATCH_LATER = "WATCH_LATER";


    String PREFERENCE = "PREFERENCE";
    String WHAT_PAGE = "whatPage";
    String HOME = "HOME";

    String HOME_PAGE_NEW_ADDED = "HOME_PAGE_NEW_ADDED";
    String HOME_PAGE_RANDOM = "HOME_PAGE_RANDOM";

}
