/*
 * Typed BaseResult whose payload is a single Start object.
 */
package com.drateza.comic.home.entity;

import com.drateza.comic.base.BaseResult;

public class StartEntity extends BaseResult<Start> {
}
