/*
 * Fills item_push_message rows from JPushEntity objects. Each row shows the push title and push
 * time as the entity stores them, with no formatting.
 */
package com.drateza.comic.home.adapter;

import com.drateza.comic.R;
import com.drateza.comic.push.JPushEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PushMessageAdapter extends BaseQuickAdapter<JPushEntity, BaseViewHolder> {
    public PushMessageAdapter(List<JPushEntity> data) {
        super(R.layout.item_push_message, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JPushEntity item) {
        helper.setText(R.id.message_title, item.getPushTitle());
        helper.setText(R.id.message_time, item.getPushTime());
    }
}
