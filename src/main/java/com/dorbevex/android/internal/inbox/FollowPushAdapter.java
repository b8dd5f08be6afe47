package com.dorbevex.android.internal.inbox;

/** What can be saved in the inbox as a message. */
public interface FollowPushAdapter {
    FollowMessage createFollowMessage();
}
