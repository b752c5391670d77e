/*
 * Single callback through which a queried ArticleEntity reaches the article view.
 */
package com.drateza.comic.home.mvp.view;

import com.drateza.comic.home.entity.ArticleEntity;

/**
 * 文章view
 */
public interface IArticleView {

    void processQueryArticle(ArticleEntity mArticle);
}
