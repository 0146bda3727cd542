/*
 * Event object holding an event type string, with public constants that provide fixed string
 * values, plus an optional sender tag. Either field stays null until it is set.
 */
package com.calretor.plus.crm.lsv.event;

public class MySignEventLSV {
    /**
     * These are plain string values; the setters accept any string, not only these.
     */
    public static final String GOSIGN="GOSIGN";
    public static final String REFLASH="REFLASH";
    public static final String FROMSEARCH="FROMSEARCH";
    public static final String FROMWULIU="FROMWULIU";
    public static final String FROMWULIUAHEADSIGN="FROMWULIUAHEADSIGN";
    public static final String SKIP="SKIP";
    public static final String PINGJIAREFLASH="PINGJIAREFLASH";
    public static final String FROMDAIQIANSHOU="FROMDAIQIANSHOU";
    private String sendFrom;
    private String eventType;

    public MySignEventLSV() {
    }

    /**
     * Sets only the type; sendFrom stays null unless setSendFrom is called.
     */
    public MySignEventLSV(String eventType) {
        this.eventType = eventType;
    }

    public String getSendFrom() {
        return sendFrom;
    }

    public void setSendFrom(String sendFrom) {
        this.sendFrom = sendFrom;
    }

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }
}
