/*
 * Typed BaseResult whose payload is a single RecommendEntity.
 */
package com.drateza.comic.home.entity;

import com.drateza.comic.base.BaseResult;

public class ArticleEntity extends BaseResult<RecommendEntity> {
}
