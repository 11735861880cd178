/*
 * Response wrapper that adds an AppInfoVO payload to the inherited status fields. The payload
 * starts as a new AppInfoVO, so getData returns non-null unless setData stores null.
 */
package com.brirelin.kidssong.model.response;

import com.pritator.vo.response.ResponseAbstract;
import com.brirelin.kidssong.model.AppInfoVO;

import java.io.Serializable;

public class ResponseAppInfo extends ResponseAbstract implements Serializable {
    private static final long serialVersionUID = -1501645401606427617L;
    // Field name matches the key in the server's response.
    private AppInfoVO $r = new AppInfoVO();

    public AppInfoVO getData() {
        return $r;
    }

    public void setData(AppInfoVO data) {
        $r = data;
    }
}
