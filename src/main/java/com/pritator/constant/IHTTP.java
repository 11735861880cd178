/*
 * Status codes kept as three-digit strings, with "000" as the request-OK value.
 */
package com.pritator.constant;

public interface IHTTP {
    String REQUEST_OK = "000";
    String REQUEST_NOT_FOUND = "001";
    String REQUEST_BAD = "002";

    String REQUEST_FORCE_UPDATE = "003";

    String SERVER_ERROR = "500";
    String UNKNOWN_HOST = "600";

}
