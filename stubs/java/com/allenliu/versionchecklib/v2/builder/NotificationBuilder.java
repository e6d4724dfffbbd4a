// Stand-in for the version checker's NotificationBuilder: how the download's notification looks.
package com.allenliu.versionchecklib.v2.builder;

/**
 * Holds the download notification's icon and texts; setRingtone is ignored and the default sound
 * always plays, unlike the library's flag.
 */
public class NotificationBuilder {
    int icon;
    String ticker;
    String contentTitle;
    String contentText;

    public static NotificationBuilder create() {
        return new NotificationBuilder();
    }

    /** The notification rings (its caller asks so). */
    public NotificationBuilder setRingtone(boolean ringtone) {
        return this;
    }

    public NotificationBuilder setIcon(int icon) {
        this.icon = icon;
        return this;
    }

    public NotificationBuilder setTicker(String ticker) {
        this.ticker = ticker;
        return this;
    }

    public NotificationBuilder setContentTitle(String contentTitle) {
        this.contentTitle = contentTitle;
        return this;
    }

    public NotificationBuilder setContentText(String contentText) {
        this.contentText = contentText;
        return this;
    }
}
