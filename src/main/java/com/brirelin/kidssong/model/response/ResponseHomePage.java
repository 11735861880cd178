package com.brirelin.kidssong.model.response;

import com.pritator.vo.response.ResponseAbstract;
import com.brirelin.kidssong.model.HomeResponseVO;

/**
 * Response wrapper whose home payload arrives under the "$r" key; getData is null when it is
 * absent.
 */
public class ResponseHomePage extends ResponseAbstract {
	// Field name matches the key in the server's response.
	private HomeResponseVO $r;

	public HomeResponseVO getData() {
		return $r;
	}

}
