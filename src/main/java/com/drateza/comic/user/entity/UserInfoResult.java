/*
 * Fixes BaseResult's type parameter to UserInfo, giving callbacks a concrete target type.
 */
package com.drateza.comic.user.entity;

import com.drateza.comic.base.BaseResult;

public class UserInfoResult extends BaseResult<UserInfo> {

}
