// Stand-in for the rewarded-video ad SDK, which no registry serves: one shown ad's details.
package com.anythink.core.api;

import java.util.UUID;

public class ATAdInfo {

    private final String showId = UUID.randomUUID().toString();

    public String getShowId() {
        return showId;
    }

    /** Nothing pays a stand-in ad. */
    public double getEcpm() {
        return 0;
    }
}
