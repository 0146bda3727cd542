package com.calretor.plus.crm.mode;

import java.util.List;

/**
 * Reply of common/crm/getCommonUrl: the paths that are sent without the module route prefix.
 */
public class CommonUrlBean extends BaseBean {

    private List<UserBean.CommonUrlListBean> repData;

    public List<UserBean.CommonUrlListBean> getRepData() {
        return repData;
    }

    public void setRepData(List<UserBean.CommonUrlListBean> repData) {
        this.repData = repData;
    }
}
