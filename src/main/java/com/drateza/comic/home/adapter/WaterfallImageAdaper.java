/*
 * Binds TopArticleList items into item_waterfall cards. Each card shows the title, the counts
 * formatted by Utils.handleCount and the user image. The cover view is fixed to the width given at
 * construction, with its height scaled from the cover's width and height strings so cards of
 * different shapes keep their proportions.
 */
package com.drateza.comic.home.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.drateza.comic.ImageUtils;
import com.drateza.comic.R;
import com.drateza.comic.Utils;
import com.drateza.comic.home.entity.TopArticleList;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class WaterfallImageAdaper extends BaseQuickAdapter<TopArticleList, BaseViewHolder> {

    /**
     * Card width in pixels, set once by the constructor and applied to every cover view.
     */
    private int itemWidth;
    public WaterfallImageAdaper(int itemWidth,List<TopArticleList> data) {
        super(R.layout.item_waterfall,data);
        this.itemWidth = itemWidth;
    }

    @Override
    protected void convert(BaseViewHolder helper, TopArticleList item) {
        helper.setText(R.id.waterfall_title,item.getTitle());
        helper.setText(R.id.waterfall_seecount,Utils.handleCount(item.getBrowseNum()));
        helper.setText(R.id.waterfall_comment_count,Utils.handleCount(item.getCommentNum()));
        // Example: itemWidth 360 with coverPhotoWidth "720" gives scale 0.5, so coverPhotoHeight
        // "1280" gives 640. Both strings are parsed with Integer.parseInt, so null or non-numeric
        // values throw.
        double scale = itemWidth*1.0/Integer.parseInt(item.getCoverPhotoWidth());
        int height = (int)(Integer.parseInt(item.getCoverPhotoHeight())*scale);
        ImageView imageView = helper.getView(R.id.waterfall_image);
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.width = itemWidth;
        layoutParams.height = height;
        // Width and height are both overwritten on each bind, so a recycled card never keeps the
        // size of an earlier cover.
        imageView.setLayoutParams(layoutParams);
        ImageUtils.dsShow(mContext,item.getCoverPhoto(), imageView);
        ImageUtils.show(mContext,item.getUserImage(),(ImageView) helper.getView(R.id.waterfall_user_img));
    }
}
