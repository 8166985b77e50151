package com.salesforce.marketingcloud.notifications;

import java.io.Serializable;

/**
 * Stand-in for NotificationMessage of the Salesforce Marketing Cloud SDK (not served by Maven
 * Central): the id of a Marketing Cloud message and the URL it opens (null when none).
 */
public final class NotificationMessage implements Serializable {

    /**
     * Only id and url here; the real class also holds the alert, title and more.
     */
    private final String id;
    private final String url;

    public NotificationMessage(String id, String url) {
        this.id = id;
        this.url = url;
    }

    public String id() {
        return id;
    }

    public String url() {
        return url;
    }
}
