/*
 * Lists vitality records, one per row: the record type, its value with a sign in front, and its
 * date. The sign is chosen from the type string.
 */
package com.drateza.comic.home.adapter;

import com.drateza.comic.R;
import com.drateza.comic.home.entity.VitalityUserEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class VitalityAdapter extends BaseQuickAdapter<VitalityUserEntity, BaseViewHolder> {

    public VitalityAdapter(List<VitalityUserEntity> data) {
        super(R.layout.item_vitality, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VitalityUserEntity item) {
        helper.setText(R.id.vitality_name, item.getAddVitalityType());
        // The match is exact. A type of "扣除" with value "5" shows "- 5", and any other type with
        // "5" shows "+ 5". A null type throws NullPointerException here.
        if (item.getAddVitalityType().equals("扣除")) {
            helper.setText(R.id.vitality_count, "- " + item.getAddVitalityValue());
        } else {
            helper.setText(R.id.vitality_count, "+ " + item.getAddVitalityValue());
        }
        helper.setText(R.id.vitality_time, item.getAddVitalityDate());
    }
}
