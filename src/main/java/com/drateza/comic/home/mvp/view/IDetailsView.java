/*
 * Callbacks that hand the details view its DetailsList and the BaseResult replies of the
 * collection and vitality-deduction requests.
 */
package com.drateza.comic.home.mvp.view;

import com.drateza.comic.base.BaseResult;
import com.drateza.comic.home.entity.DetailsList;

public interface IDetailsView {
    void processQueryDetails(DetailsList mDetailsList);
    void processCollectionUser(BaseResult mResult);
    void processDeductionVitalityUser(BaseResult mResult);
}
