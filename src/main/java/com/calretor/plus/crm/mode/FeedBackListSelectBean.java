package com.calretor.plus.crm.mode;

/**
 * A choice of the feedback form: name is shown, type is the code sent to the server.
 */
public class FeedBackListSelectBean {

    private String name;
    private String type;

    public FeedBackListSelectBean(String name, String type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
