/*
 * Typed BaseResult whose payload is a single VitalityUserBig.
 */
package com.drateza.comic.home.entity;

import com.drateza.comic.base.BaseResult;

public class VitalityUser extends BaseResult<VitalityUserBig> {
}
