/*
 * String keys for passing and storing push-message data, such as the message, push type, device
 * token, and sound and vibration settings.
 */
package com.pritator.constant;

public interface IC2M {
    String EXTRA_MESSAGE = "message";
    String PUSH_VO = "pushVO";
    String PUSH_TYPE = "pushType";
    String APP_VERSION = "APP_VERSION";
    String DEVICE_TOKEN = "deviceToken";
    String NOTIFICATION_SOUND = "sound";
    String NOTIFICATION_VIBRATOR = "vibrator";
    String IS_PRESENTED_PUSH = "isPushed";
    String CHECK_PUSH = "checkPush";



}
