/*
 * Holds one user's profile and is the type that UserInfoResult plugs into BaseResult, so the
 * login, register and update replies are read into it. It also extends raw BaseResult itself and
 * inherits whatever that class declares. All fields are reference types, so any of them may be
 * null, for example after the no-argument constructor. Age and vitality look numeric but are kept
 * as strings.
 */
package com.drateza.comic.user.entity;

import com.drateza.comic.base.BaseResult;

/**
 * 用户信息类
 */
public class UserInfo extends BaseResult {

    /**
     * Boxed Long rather than long, so an index that was never set stays null instead of reading as
     * zero.
     */
    private Long clientUserIndex;
    private String clientUserName;
    private String clientUserPassword;
    private String clientUserGender;
    private String clientUserNickName;
    private String clientUserMail;
    /**
     * Kept as a String, not a number, so callers must parse it before doing arithmetic.
     */
    private String clientUserAge;
    private String clientUserImageUrl;
    /**
     * Also a String, so any arithmetic on vitality needs parsing first.
     */
    private String clientUserVitality;
    private String clientUserAutograph;
    /**
     * Stored as a String rather than a boolean, so callers compare its text instead of testing a
     * flag.
     */
    private String isTodaySign;

    /**
     * Sets all eleven fields in declaration order and stores each argument as given, with no
     * checks, so null arguments pass straight through.
     */
    public UserInfo(Long clientUserIndex, String clientUserName, String clientUserPassword, String clientUserGender, String clientUserNickName, String clientUserMail, String clientUserAge, String clientUserImageUrl, String clientUserVitality, String clientUserAutograph, String isTodaySign) {
        this.clientUserIndex = clientUserIndex;
        this.clientUserName = clientUserName;
        this.clientUserPassword = clientUserPassword;
        this.clientUserGender = clientUserGender;
        this.clientUserNickName = clientUserNickName;
        this.clientUserMail = clientUserMail;
        this.clientUserAge = clientUserAge;
        this.clientUserImageUrl = clientUserImageUrl;
        this.clientUserVitality = clientUserVitality;
        this.clientUserAutograph = clientUserAutograph;
        this.isTodaySign = isTodaySign;
    }

    /**
     * Leaves every field null, for code that creates an empty instance and then fills it through
     * the setters.
     */
    public UserInfo() {
    }


    public Long getClientUserIndex() {
        return clientUserIndex;
    }

    public void setClientUserIndex(Long clientUserIndex) {
        this.clientUserIndex = clientUserIndex;
    }

    public String getClientUserName() {
        return clientUserName;
    }

    public void setClientUserName(String clientUserName) {
        this.clientUserName = clientUserName;
    }

    public String getClientUserPassword() {
        return clientUserPassword;
    }

    public void setClientUserPassword(String clientUserPassword) {
        this.clientUserPassword = clientUserPassword;
    }

    public String getClientUserGender() {
        return clientUserGender;
    }

    public void setClientUserGender(String clientUserGender) {
        this.clientUserGender = clientUserGender;
    }

    public String getClientUserNickName() {
        return clientUserNickName;
    }

    public void setClientUserNickName(String clientUserNickName) {
        this.clientUserNickName = clientUserNickName;
    }

    public String getClientUserMail() {
        return clientUserMail;
    }

    public void setClientUserMail(String clientUserMail) {
        this.clientUserMail = clientUserMail;
    }

    public String getClientUserAge() {
        return clientUserAge;
    }

    public void setClientUserAge(String clientUserAge) {
        this.clientUserAge = clientUserAge;
    }

    public String getClientUserImageUrl() {
        return clientUserImageUrl;
    }

    public void setClientUserImageUrl(String clientUserImageUrl) {
        this.clientUserImageUrl = clientUserImageUrl;
    }

    public String getClientUserVitality() {
        return clientUserVitality;
    }

    public void setClientUserVitality(String clientUserVitality) {
        this.clientUserVitality = clientUserVitality;
    }

    public String getClientUserAutograph() {
        return clientUserAutograph;
    }

    public void setClientUserAutograph(String clientUserAutograph) {
        this.clientUserAutograph = clientUserAutograph;
    }

    /**
     * Named after the field isTodaySign, so the bean property is isTodaySign, not todaySign.
     */
    public String getIsTodaySign() {
        return isTodaySign;
    }

    public void setIsTodaySign(String isTodaySign) {
        this.isTodaySign = isTodaySign;
    }
}
