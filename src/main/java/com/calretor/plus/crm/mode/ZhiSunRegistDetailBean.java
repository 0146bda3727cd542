/*
 * Lists the damage registered for one receive record. repData holds one RepDataBean per row with
 * the VIN, the reason text, the images as a list of ImgUrlBean objects, and the picked area and
 * part in massLossReturnVo. Each row also carries loseShow, the dealer name, loadBalanceCorpName
 * and collectTime as sent. Here the images come as a list of objects with one url each, while
 * VehicleLose sends them as one comma-joined string, so echoing rows back into an update means
 * joining the urls.
 */
package com.calretor.plus.crm.mode;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of crm/sign/echoVehicleLose: the damage rows registered for one receive record.
 */
public class ZhiSunRegistDetailBean extends BaseBean {

    /**
     * Null until setRepData runs.
     */
    private ArrayList<RepDataBean> repData;

    public ArrayList<RepDataBean> getRepData() {
        return repData;
    }

    public void setRepData(ArrayList<RepDataBean> repData) {
        this.repData = repData;
    }

    public static class RepDataBean {

        private String vin;
        private String reason;
        /**
         * Null until set, and each element wraps a single url that is read with getUrl().
         */
        private List<ImgUrlBean> imgUrl;
        /**
         * Null until set, and holds both levels of the picked position in one object.
         */
        private MassLossReturnVoBean massLossReturnVo;
        /**
         * An int code kept as sent, so it reads 0 if the reply has none.
         */
        private int loseShow;
        private String dealerName;
        private String loadBalanceCorpName;
        private String collectTime;

        public String getVin() {
            return vin;
        }

        public void setVin(String vin) {
            this.vin = vin;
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

        public int getLoseShow() {
            return loseShow;
        }

        public void setLoseShow(int loseShow) {
            this.loseShow = loseShow;
        }

        public String getDealerName() {
            return dealerName;
        }

        public void setDealerName(String dealerName) {
            this.dealerName = dealerName;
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

        public static class ImgUrlBean {

            private String url;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        /**
         * The damaged area (parent) and part (child) picked from XiaLaKuangBean.
         */
        public static class MassLossReturnVoBean {

            /**
             * These ids are ints here, while VehicleLose carries them as strings, so parentId 3
             * and childId 12 go out as "3" and "12".
             */
            private int parentId;
            /**
             * The names sit beside the ids, so a row can be shown without looking it up in the
             * position tree again.
             */
            private String parentName;
            private int childId;
            private String childName;

            public int getParentId() {
                return parentId;
            }

            public void setParentId(int parentId) {
                this.parentId = parentId;
            }

            public String getParentName() {
                return parentName;
            }

            public void setParentName(String parentName) {
                this.parentName = parentName;
            }

            public int getChildId() {
                return childId;
            }

            public void setChildId(int childId) {
                this.childId = childId;
            }

            public String getChildName() {
                return childName;
            }

            public void setChildName(String childName) {
                this.childName = childName;
            }
        }
    }
}
