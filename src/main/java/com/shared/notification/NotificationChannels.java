package com.shared.notification;

public final class NotificationChannels {
    /** The channel of the ongoing cleaning notification. */
    public static final String REC_CHANEL_ID = "speaker_cleaning";

    private NotificationChannels() {
    }
}
