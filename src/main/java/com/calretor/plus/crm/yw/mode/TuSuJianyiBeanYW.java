/*
 * Holds one page of the complaint and suggestion list: the entries plus a flag telling whether
 * this page is the last. Each entry is a short summary row held entirely as text.
 */
package com.calretor.plus.crm.yw.mode;

import java.util.List;

/**
 * 投诉建议列表（queryList 的 repData，分页）
 */
public class TuSuJianyiBeanYW {
    private List<ListBean> list;
    /**
     * Defaults to false when never set, and its accessor is named isIsLastPage after the field.
     */
    private boolean isLastPage;//是否最后一页

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public boolean isIsLastPage() {
        return isLastPage;
    }

    public void setIsLastPage(boolean isLastPage) {
        this.isLastPage = isLastPage;
    }

    public static class ListBean {
        private String id;
        /**
         * Both type and ishandle are codes kept as text, so compare them as strings, e.g.
         * "1".equals(type) for a suggestion; a null value matches neither code.
         */
        private String type;//0 投诉 1 建议
        private String title;//主题
        /**
         * Kept as text exactly as received, so any date handling must parse it first.
         */
        private String createTime;//提交时间
        private String ishandle;//1 已处理 0 已提交
        private String vin;//多个用 ";" 分隔

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getIshandle() {
            return ishandle;
        }

        public void setIshandle(String ishandle) {
            this.ishandle = ishandle;
        }

        public String getVin() {
            return vin;
        }

        public void setVin(String vin) {
            this.vin = vin;
        }
    }
}
