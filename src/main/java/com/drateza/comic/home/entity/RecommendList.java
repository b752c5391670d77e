/*
 * Typed BaseResult whose payload is a list of RecommendEntity items.
 */
package com.drateza.comic.home.entity;

import com.drateza.comic.base.BaseResult;

import java.util.List;

public class RecommendList extends BaseResult<List<RecommendEntity>> {
}
