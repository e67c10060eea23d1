// Stand-in for the rewarded-video ad SDK, which no registry serves: an ad's load state.
package com.anythink.core.api;

public class ATAdStatusInfo {

    private final boolean loading;

    public ATAdStatusInfo(boolean loading) {
        this.loading = loading;
    }

    public boolean isLoading() {
        return loading;
    }
}
