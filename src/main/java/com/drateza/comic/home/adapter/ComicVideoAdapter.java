/*
 * Fills item_comicvideo rows from TopArticleList items. Each row shows the title, the cover loaded
 * through ImageUtils.dsShow and the user image loaded through ImageUtils.show; unlike
 * CartoonAdapter, no browse or comment counts are shown.
 */
package com.drateza.comic.home.adapter;

import android.widget.ImageView;

import com.drateza.comic.ImageUtils;
import com.drateza.comic.R;
import com.drateza.comic.home.entity.TopArticleList;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ComicVideoAdapter extends BaseQuickAdapter<TopArticleList, BaseViewHolder> {

    public ComicVideoAdapter(List<TopArticleList> data) {
        super(R.layout.item_comicvideo,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TopArticleList item) {
        helper.setText(R.id.comicvideo_title,item.getTitle());
        ImageUtils.dsShow(mContext,item.getCoverPhoto(),(ImageView) helper.getView(R.id.comicvideo_img));
        ImageUtils.show(mContext,item.getUserImage(),(ImageView) helper.getView(R.id.comicvideo_user_img));
    }
}
