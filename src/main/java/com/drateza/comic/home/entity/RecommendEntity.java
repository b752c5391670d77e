package com.drateza.comic.home.entity;

import java.util.List;

/**
 * One section of articles under a type name (a tab title).
 */
public class RecommendEntity {

    private String typeName;
    private List<TopArticleList> articleList;

    public String getTypeName() {
        return typeName;
    }

    public List<TopArticleList> getArticleList() {
        return articleList;
    }
}
