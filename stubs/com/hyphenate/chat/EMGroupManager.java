// Stand-in for the Hyphenate chat SDK's EMGroupManager (com.hyphenate.chat), which no registry
// serves. This app has no groups: the joined groups (their ids) of a logged-in account are none.
package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.List;

public class EMGroupManager {
    EMGroupManager() {
    }

    /** Blocking. */
    public List<String> getJoinedGroupsFromServer() throws HyphenateException {
        if (!EMClient.getInstance().isLoggedInBefore()) {
            throw new HyphenateException(201, "not logged in");
        }
        return new ArrayList<>();
    }
}
