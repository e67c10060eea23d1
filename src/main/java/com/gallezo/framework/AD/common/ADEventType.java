/*
 * Names of the ad events, sent to JavaScript as the eventType string.
 */
package com.gallezo.framework.AD.common;

public enum ADEventType {
    Loaded,
    LoadFailed,
    PlayVideoStart,
    Show,
    PlayVideoEnd,
    PlayVideoFailed,
    Close,
    Clicked,
    Reward
}
