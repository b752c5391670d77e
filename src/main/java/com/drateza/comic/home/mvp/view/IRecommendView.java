/*
 * Single callback through which a queried RecommendList reaches the home view.
 */
package com.drateza.comic.home.mvp.view;

import com.drateza.comic.home.entity.RecommendList;

/**
 * 首页推荐处理
 */
public interface IRecommendView {

    void processQueryRecommend(RecommendList mRecommend);
}
