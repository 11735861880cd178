/*
 * Gives value objects a toJson that serialises their fields with Gson.
 */
package com.pritator.vo;

import com.google.gson.Gson;

public class AbstactVO {
	public String toJson(){
		return new Gson().toJson(this);
	}
}
