/*
 * Puts a thin layer over Database for stored FollowMessages: lookup by id, lists filtered by
 * in-app or notification, deletion, and read state. Saving goes through two archive flags fixed at
 * construction, and markAsDismissed reads a message, flags it and writes it back through that same
 * gate.
 */
package com.dorbevex.android.internal.inbox;

import androidx.annotation.NonNull;

import com.norlenor.NorleNor;
import com.dorbevex.android.internal.storage.Database;

import java.util.List;

public class InboxManager {

    /**
     * Filter keys passed to Database.getFollowPushMessages to pick in-app or notification
     * messages.
     */
    public static final String FILTER_TYPE_IN_APP = "filter_in_app";
    public static final String FILTER_TYPE_NOTIFICATION = "filter_notification";

    /**
     * Values handed to Database.markAsRead for the read and unread states.
     */
    public static final int STATE_READ = 0;
    public static final int STATE_UNREAD = -1;

    private final Database database;

    private final boolean archiveMessagePush;
    private final boolean archiveMessageInApp;

    public InboxManager(@NonNull final Database database, final boolean archiveMessagePush, final boolean archiveMessageInApp) {
        this.database = database;
        this.archiveMessagePush = archiveMessagePush;
        this.archiveMessageInApp = archiveMessageInApp;
    }

    public void delete(String...pushId) {
        // Null or empty id lists return without touching the database; the same guard is used in
        // markAsRead and markAsUnread.
        if (pushId != null && pushId.length != 0) {
            database.deleteFollowMessage(pushId);
        }
    }

    public FollowMessage get(String identifier) {
        return this.database.getFollowPushMessage(identifier);
    }

    public List<NorleNor.Message> getInApp() {
        return database.getFollowPushMessages(FILTER_TYPE_IN_APP);
    }

    public List<NorleNor.Message> getPush() {
        return database.getFollowPushMessages(FILTER_TYPE_NOTIFICATION);
    }

    public void markAsDismissed(String id) {
        FollowMessage message = get(id);
        // An unknown id does nothing. Because the write goes through save, the dismissed flag is
        // only stored when archiving covers the message's kind.
        if (message != null) {
            message.setIsNotificationDismissed(true);
            save(message);
        }
    }

    public void markAsRead(String...pushId) {
        if (pushId != null && pushId.length != 0) {
            database.markAsRead(STATE_READ, pushId);
        }
    }

    public void markAsUnread(String...pushId) {
        if (pushId != null && pushId.length != 0) {
            database.markAsRead(STATE_UNREAD, pushId);
        }
    }

    public void save(FollowMessage message) {
        // With push archiving on and in-app archiving off, a push message is saved and an
        // in-app-only message is skipped. A message flagged as both is saved if either flag
        // matches.
        if ((this.archiveMessagePush && message.isPush()) || (this.archiveMessageInApp && message.isInApp())) {
            this.database.save(message);
        }
    }

    public boolean isArchiveMessageInApp() {
        return archiveMessageInApp;
    }

    public boolean isArchiveMessagePush() {
        return archiveMessagePush;
    }
}
