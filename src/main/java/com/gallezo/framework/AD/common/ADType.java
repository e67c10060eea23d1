/*
 * Ad kinds, sent as the adType string; only rewarded video exists.
 */
package com.gallezo.framework.AD.common;

public enum ADType {
    REWARD
}
