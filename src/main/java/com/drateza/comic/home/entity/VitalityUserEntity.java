/*
 * One vitality record with plain getters and setters. The type, date and value are Strings, while
 * the user and record indexes are ints.
 */
package com.drateza.comic.home.entity;

public class VitalityUserEntity {
    /**
     * addVitalityType     增加活力的类型
     * addVitalityDate  增加活力的时间
     * addVitalityValue  增加活力的value值
     * clientUserIndex 用户id
     * clientVitalityRecordIndex  活力流水id
     */
    private String addVitalityType;
    /**
     * VitalityAdapter shows this date string as stored.
     */
    private String addVitalityDate;
    /**
     * VitalityAdapter prints this value after a "- " or "+ " prefix chosen from the type.
     */
    private String addVitalityValue;
    /**
     * Neither index is shown by VitalityAdapter; both are only stored and returned.
     */
    private int clientUserIndex;
    private int clientVitalityRecordIndex;

    public void setClientVitalityRecordIndex(int clientVitalityRecordIndex) {
        this.clientVitalityRecordIndex = clientVitalityRecordIndex;
    }

    public int getClientVitalityRecordIndex() {
        return clientVitalityRecordIndex;
    }

    public void setClientUserIndex(int clientUserIndex) {
        this.clientUserIndex = clientUserIndex;
    }

    public int getClientUserIndex() {
        return clientUserIndex;
    }

    public void setAddVitalityValue(String addVitalityValue) {
        this.addVitalityValue = addVitalityValue;
    }

    public String getAddVitalityValue() {
        return addVitalityValue;
    }

    public void setAddVitalityDate(String addVitalityDate) {
        this.addVitalityDate = addVitalityDate;
    }

    public String getAddVitalityDate() {
        return addVitalityDate;
    }

    public void setAddVitalityType(String addVitalityType) {
        this.addVitalityType = addVitalityType;
    }

    public String getAddVitalityType() {
        return addVitalityType;
    }
}
