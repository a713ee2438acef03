package com.torlanix.data.model.openapp;

/** The app state: Status "online", or offline with OfflineMessage for the user. */
public class AppNotificationData {
    /**
     * OfflineMessage matters only when Status is not "online".
     */
    public String Status;
    public String OfflineMessage;
}
