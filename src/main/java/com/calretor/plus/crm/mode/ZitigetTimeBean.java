/*
 * Holds the day's pickup slots in repData as name/value pairs. A screen shows the name and sends
 * the value, so both must come from the same RepDataBean.
 */
package com.calretor.plus.crm.mode;

import java.util.List;

/**
 * Reply of crm/self/getPickupTime: the free pickup slots of the day (name shown, value sent).
 */
public class ZitigetTimeBean extends BaseBean {

    /**
     * Null until setRepData runs, so getRepData can return null.
     */
    private List<RepDataBean> repData;

    public List<RepDataBean> getRepData() {
        return repData;
    }

    public void setRepData(List<RepDataBean> repData) {
        this.repData = repData;
    }

    public static class RepDataBean {

        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
