/*
 * Holds one stored push notification, built with a null id and its arrival time when it is
 * received, and listed later on the messages page.
 */
package com.drateza.comic.push;

/**
 * A received push notification: its title and the time it arrived. Stored by JPushEntityDao.
 */
public class JPushEntity {

    private Long id;
    private String pushTitle;
    private String pushTime;

    /**
     * JPushReceiver passes a null id, the notification's title extra and the formatted time.
     */
    public JPushEntity(Long id, String pushTitle, String pushTime) {
        this.id = id;
        this.pushTitle = pushTitle;
        this.pushTime = pushTime;
    }

    public JPushEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPushTitle() {
        return pushTitle;
    }

    public void setPushTitle(String pushTitle) {
        this.pushTitle = pushTitle;
    }

    public String getPushTime() {
        return pushTime;
    }

    public void setPushTime(String pushTime) {
        this.pushTime = pushTime;
    }
}
