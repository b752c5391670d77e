package com.drateza.comic.home.entity;

import java.io.Serializable;

/**
 * Start data: whether the extra tab shows ("y") and whether the user signed in today ("Y"/"N").
 */
public class Start implements Serializable {

    private String isDisplay;
    private String isTodaySign;

    public String getIsDisplay() {
        return isDisplay;
    }

    public void setIsDisplay(String isDisplay) {
        this.isDisplay = isDisplay;
    }

    public String getIsTodaySign() {
        return isTodaySign;
    }

    public void setIsTodaySign(String isTodaySign) {
        this.isTodaySign = isTodaySign;
    }
}
