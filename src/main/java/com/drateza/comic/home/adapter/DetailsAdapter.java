/*
 * Shows a list of images, each fixed to the width passed at construction. Its height is scaled
 * from the image's own width and height strings so the source proportions are kept, and the image
 * is then loaded through ImageUtils.dsShow.
 */
package com.drateza.comic.home.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.drateza.comic.ImageUtils;
import com.drateza.comic.R;
import com.drateza.comic.home.entity.ImageInfoList;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DetailsAdapter extends BaseQuickAdapter<ImageInfoList, BaseViewHolder> {
    /**
     * Target width in pixels for every image view, set once by the constructor and used on each
     * bind.
     */
    private int itemWidth;

    public DetailsAdapter(int itemWidth,List<ImageInfoList> data) {
        super(R.layout.item_details,data);
        this.itemWidth = itemWidth;
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageInfoList item) {
        // Example: itemWidth 540 with imageWidth "1080" gives scale 0.5, so imageHeight "1600"
        // gives a height of 800. Both strings go through Integer.parseInt, so a null or
        // non-numeric value throws NumberFormatException.
        double scale = itemWidth*1.0/Integer.parseInt(item.getImageWidth());
        int height = (int)(Integer.parseInt(item.getImageHeight())*scale);
        ImageView imageView = helper.getView(R.id.details_image);
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.width = itemWidth;
        layoutParams.height = height;
        // Both width and height are written on every bind because view holders are recycled, and a
        // row would otherwise keep the size of the image it showed before.
        imageView.setLayoutParams(layoutParams);
        ImageUtils.dsShow(mContext,item.getImageUrl(), imageView);
    }
}
