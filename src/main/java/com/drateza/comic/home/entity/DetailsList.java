/*
 * Typed BaseResult whose payload is a single DetailsEntity.
 */
package com.drateza.comic.home.entity;

import com.drateza.comic.base.BaseResult;

public class DetailsList extends BaseResult<DetailsEntity> {
}
