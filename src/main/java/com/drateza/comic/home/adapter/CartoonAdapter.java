/*
 * Binds each TopArticleList item into one row of the item_cartoon layout for a BaseQuickAdapter
 * list. convert sets the title, runs the browse and comment counts through Utils.handleCount
 * before showing them, and loads the cover and the user image.
 */
package com.drateza.comic.home.adapter;

import android.widget.ImageView;

import com.drateza.comic.ImageUtils;
import com.drateza.comic.R;
import com.drateza.comic.Utils;
import com.drateza.comic.home.entity.TopArticleList;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CartoonAdapter extends BaseQuickAdapter<TopArticleList, BaseViewHolder> {
    public CartoonAdapter(List<TopArticleList> data) {
        super(R.layout.item_cartoon,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TopArticleList item) {
        helper.setText(R.id.cartoon_title,item.getTitle());
        // The counts are ints on the entity and reach the TextViews only as the strings
        // Utils.handleCount returns.
        helper.setText(R.id.cartoon_seecount, Utils.handleCount(item.getBrowseNum()));
        helper.setText(R.id.cartoon_comment_count,Utils.handleCount(item.getCommentNum()));
        // The cover goes through ImageUtils.dsShow and the user image on the next line through
        // ImageUtils.show.
        ImageUtils.dsShow(mContext,item.getCoverPhoto(),(ImageView) helper.getView(R.id.cartoon_image));
        ImageUtils.show(mContext,item.getUserImage(),(ImageView) helper.getView(R.id.cartoon_user_img));
    }
}
