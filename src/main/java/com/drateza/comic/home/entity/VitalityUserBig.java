/*
 * Pairs a total vitality value with the list of records that VitalityAdapter renders one per row.
 */
package com.drateza.comic.home.entity;

import java.util.List;

public class VitalityUserBig {
    /**
     * Kept as a String; this class does no arithmetic and does not derive it from the record list.
     */
    private String totalVitality;
    private List<VitalityUserEntity> clientUserVitalityRecordList;

    public String getTotalVitality() {
        return totalVitality;
    }

    public void setTotalVitality(String totalVitality) {
        this.totalVitality = totalVitality;
    }

    public List<VitalityUserEntity> getClientUserVitalityRecordList() {
        return clientUserVitalityRecordList;
    }

    public void setClientUserVitalityRecordList(List<VitalityUserEntity> clientUserVitalityRecordList) {
        this.clientUserVitalityRecordList = clientUserVitalityRecordList;
    }
}
