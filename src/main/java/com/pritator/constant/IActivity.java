/*
 * Shared activity request codes and category ids, plus hooks that implementing screens provide:
 * setup, loading data from local storage or the server, listeners and form validation.
 */
package com.pritator.constant;

import android.view.View;

public interface IActivity
{
    int MODIFIED_PROFILE_CLICK_BACK = 55555;
    int REQUEST_CODE_GALLERY = 0x1;
    int REQUEST_CODE_TAKE_PICTURE = 0x2;
    int REQUEST_CODE_CROP_IMAGE = 0x3;
    int PICK_CAMERA = 11111;
    int PICK_GALLERY = 11111;

    int CREATE_THREAD = 22222;
    int THREAD_DETAIL = 33333;
    int CONTENT_BACK_TO_HOME = 44444;


    int CATEGORY_FAVORITE = 1;
    int CATEGORY_THEMATIC = 2;
    int CATEGORY_SEARCH_KEYWORD = 3;

    void init();
    void loadingDataFromLocal();
    /**
     * This overload takes a root view, for implementors that set up from an inflated layout.
     */
    void init(View view);
    void loadingDataFromServer();
    void initObjectListener();
    void initValidateForm();




}
