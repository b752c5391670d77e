/*
 * Callbacks through which home-screen results reach the view: the sign result together with a View
 * passed alongside it, vitality and collection data, the password-change result and start data.
 */
package com.drateza.comic.home.mvp.view;

import android.view.View;

import com.drateza.comic.base.BaseResult;
import com.drateza.comic.home.entity.CollectionEntity;
import com.drateza.comic.home.entity.StartEntity;
import com.drateza.comic.home.entity.VitalityUser;

/**
 * 首页操作view
 */
public interface IHomeView {

    void processSignUser(BaseResult mResult,View v);
    void processVitalityUser(VitalityUser mVitalityUser);
    void processQueryCollection(CollectionEntity mCollection);
    void processModifyPasswordUser(BaseResult mResult);
    void processStart(StartEntity data);
}
