package com.pritator.moreapp.response;

import com.pritator.vo.response.ResponseAbstract;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Response wrapper whose app list arrives under the "$r" key.
 */
public class ResponseMoreApp extends ResponseAbstract implements Serializable {
    private static final long serialVersionUID = 8160924371829405721L;
    // Field name matches the key in the server's response.
    private List<MoreAppVO> $r = new ArrayList<MoreAppVO>();

    /**
     * Starts as an empty list, so an unset list reads as empty rather than null.
     */
    public List<MoreAppVO> getData() {
        return $r;
    }

    /**
     * One of the maker's other apps: its name, package name and icon URL.
     */
    public static class MoreAppVO implements Serializable {
        private static final long serialVersionUID = -1297834592063112904L;

        /**
         * The fields start as "", so an app missing one of them still lists without a null.
         */
        private String name = "";
        private String packageName = "";
        private String icon = "";

        public String getName() {
            return name;
        }

        public String getPackageName() {
            return packageName;
        }

        public String getIcon() {
            return icon;
        }
    }
}
