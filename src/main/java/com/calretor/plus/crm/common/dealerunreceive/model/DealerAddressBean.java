/*
 * Holds one address entry as four independent strings with plain getters and setters. Nothing is
 * validated or derived, and each field stays null until its setter runs.
 */
package com.calretor.plus.crm.common.dealerunreceive.model;

/**
 * 经销商收车地址（getDealerAddressList 返回的一条）
 */
public class DealerAddressBean {
    private String dealerAddress;//收车地址
    private String dealerAddressId;//地址ID
    /**
     * Warehouse code and name are set separately, so nothing here keeps them matched to each other
     * or to the address.
     */
    private String warehouseCode;//仓库编码
    private String warehouseName;//仓库名称

    public String getDealerAddress() {
        return dealerAddress;
    }

    public void setDealerAddress(String dealerAddress) {
        this.dealerAddress = dealerAddress;
    }

    public String getDealerAddressId() {
        return dealerAddressId;
    }

    public void setDealerAddressId(String dealerAddressId) {
        this.dealerAddressId = dealerAddressId;
    }

    public String getWarehouseCode() {
        return warehouseCode;
    }

    public void setWarehouseCode(String warehouseCode) {
        this.warehouseCode = warehouseCode;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }
}
