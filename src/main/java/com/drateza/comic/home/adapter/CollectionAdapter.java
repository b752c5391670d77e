/*
 * Renders each TopArticleList as one row of item_collection with three of its fields: the title,
 * the collection date and the cover image. Counts and user image are not read here.
 */
package com.drateza.comic.home.adapter;

import android.widget.ImageView;

import com.drateza.comic.ImageUtils;
import com.drateza.comic.R;
import com.drateza.comic.home.entity.TopArticleList;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CollectionAdapter extends BaseQuickAdapter<TopArticleList, BaseViewHolder> {
    public CollectionAdapter(List<TopArticleList> data) {
        super(R.layout.item_collection,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TopArticleList item) {
        helper.setText(R.id.item_collection_title,item.getTitle());
        // The date string is shown exactly as the entity holds it, with no parsing or formatting.
        helper.setText(R.id.item_collection_data,item.getCollectionDate());
        ImageUtils.dsShow(mContext,item.getCoverPhoto(),(ImageView) helper.getView(R.id.item_collection_image));
    }
}
