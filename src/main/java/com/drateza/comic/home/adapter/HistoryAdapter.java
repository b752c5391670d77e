/*
 * Lists history records, each showing its stored path and time. On every bind it checks with
 * Utils.existenceFile whether the file at that path still exists. An existing file gets a "tap to
 * view details" state in gray_666666; a missing one gets a "file has been deleted" state in
 * gray_999999.
 */
package com.drateza.comic.home.adapter;

import com.drateza.comic.R;
import com.drateza.comic.Utils;
import com.drateza.comic.home.entity.History;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HistoryAdapter extends BaseQuickAdapter<History, BaseViewHolder> {
    public HistoryAdapter(List<History> data) {
        super(R.layout.item_history, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, History item) {
        helper.setText(R.id.history_path, item.getPath());
        helper.setText(R.id.history_time, item.getTime());
        // The check runs at bind time, so a file removed while the list is open shows as deleted
        // the next time its row is bound. Both branches set both colors so a recycled row never
        // keeps the previous row's colors.
        if (Utils.existenceFile(item.getPath())) {
            helper.setText(R.id.history_state, "点击查看详情");
            helper.setTextColor(R.id.history_state, mContext.getResources().getColor(R.color.gray_666666));
            helper.setTextColor(R.id.history_path, mContext.getResources().getColor(R.color.gray_666666));
        } else {
            helper.setText(R.id.history_state, "文件已被删除");
            helper.setTextColor(R.id.history_state, mContext.getResources().getColor(R.color.gray_999999));
            helper.setTextColor(R.id.history_path, mContext.getResources().getColor(R.color.gray_999999));
        }
    }
}
