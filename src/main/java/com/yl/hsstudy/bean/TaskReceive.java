/*
 * Stores one receiver's copy of a task: the receiver's id, name and picture, and whether and when
 * the task was read. It is a plain Serializable bean with String fields only. read_status and
 * read_time are kept as received, with no parsing or checks here.
 */
package com.yl.hsstudy.bean;

import java.io.Serializable;

public class TaskReceive implements Serializable {
    private String id;
    private String receive_uuid;
    private String read_status;
    private String read_time;
    private String receive_name;
    private String receive_pic;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getReceive_uuid() {
        return receive_uuid;
    }

    public void setReceive_uuid(String receive_uuid) {
        this.receive_uuid = receive_uuid;
    }

    public String getRead_status() {
        return read_status;
    }

    public void setRead_status(String read_status) {
        this.read_status = read_status;
    }

    public String getRead_time() {
        return read_time;
    }

    public void setRead_time(String read_time) {
        this.read_time = read_time;
    }

    public String getReceive_name() {
        return receive_name;
    }

    public void setReceive_name(String receive_name) {
        this.receive_name = receive_name;
    }

    public String getReceive_pic() {
        return receive_pic;
    }

    public void setReceive_pic(String receive_pic) {
        this.receive_pic = receive_pic;
    }
}
