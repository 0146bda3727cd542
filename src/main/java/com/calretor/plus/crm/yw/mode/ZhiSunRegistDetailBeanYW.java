/*
 * Holds the damage records registered for a vehicle: each entry gives the record ID, VIN,
 * settlement company, collection time, description, its images and the chosen appearance and part.
 * The appearance and part IDs here are ints matching XiaLaKuangBeanYW values, while VehicleLoseYW
 * carries them as text, so editing a record means converting them. The record ID corresponds to
 * VehicleLoseYW.id, which is empty only for a new record.
 */
package com.calretor.plus.crm.yw.mode;

import com.calretor.plus.crm.mode.BaseBean;

import java.util.List;

/**
 * 质损登记详情（queryVehicleLose）
 */
public class ZhiSunRegistDetailBeanYW extends BaseBean {
    /**
     * A list, so one response can hold several records; it may be null.
     */
    private List<RepDataBean> repData;

    public List<RepDataBean> getRepData() {
        return repData;
    }

    public void setRepData(List<RepDataBean> repData) {
        this.repData = repData;
    }

    public static class RepDataBean {
        private String id;//质损记录ID
        private String vin;
        private String loadBalanceCorpName;//结算公司
        private String collectTime;//收车时间
        private String reason;//质损描述
        /**
         * A list of objects each with one url, whereas VehicleLoseYW submits its image as a single
         * string, so moving between the two needs mapping.
         */
        private List<ImgUrlBean> imgUrl;//质损图片
        /**
         * A single object, so each record names one appearance and one part; it may be null.
         */
        private MassLossReturnVoBean massLossReturnVo;//质损部位

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getVin() {
            return vin;
        }

        public void setVin(String vin) {
            this.vin = vin;
        }

        public String getLoadBalanceCorpName() {
            return loadBalanceCorpName;
        }

        public void setLoadBalanceCorpName(String loadBalanceCorpName) {
            this.loadBalanceCorpName = loadBalanceCorpName;
        }

        public String getCollectTime() {
            return collectTime;
        }

        public void setCollectTime(String collectTime) {
            this.collectTime = collectTime;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public List<ImgUrlBean> getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(List<ImgUrlBean> imgUrl) {
            this.imgUrl = imgUrl;
        }

        public MassLossReturnVoBean getMassLossReturnVo() {
            return massLossReturnVo;
        }

        public void setMassLossReturnVo(MassLossReturnVoBean massLossReturnVo) {
            this.massLossReturnVo = massLossReturnVo;
        }

        /**
         * Wraps each image address in its own object.
         */
        public static class ImgUrlBean {
            private String url;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        public static class MassLossReturnVoBean {
            private String parentName;//外观名称
            private String childName;//部位名称
            /**
             * Ints, so missing IDs read 0 rather than null.
             */
            private int parentId;//外观ID
            private int childId;//部位ID

            public String getParentName() {
                return parentName;
            }

            public void setParentName(String parentName) {
                this.parentName = parentName;
            }

            public String getChildName() {
                return childName;
            }

            public void setChildName(String childName) {
                this.childName = childName;
            }

            public int getParentId() {
                return parentId;
            }

            public void setParentId(int parentId) {
                this.parentId = parentId;
            }

            public int getChildId() {
                return childId;
            }

            public void setChildId(int childId) {
                this.childId = childId;
            }
        }
    }
}
