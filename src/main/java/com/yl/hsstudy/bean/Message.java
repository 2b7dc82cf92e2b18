/*
 * Holds one notice message with its sender, time and read state, and a list of ReadInfo entries
 * giving each receiver's own read state, so the message and its receivers each keep a read_status
 * of their own.
 */
package com.yl.hsstudy.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A notice message and its receivers' read states.
 */
public class Message implements Serializable {
    private String id;
    private String content;
    private String create_time;
    private String sender_name;
    /**
     * The message-level read state is separate from the per-receiver ones in readInfo; nothing
     * here derives one from the other.
     */
    private String read_status;
    /**
     * May be null when no receivers come with the message; no empty list is made here.
     */
    private List<ReadInfo> readInfo;

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getSender_name() {
        return sender_name;
    }

    public String getRead_status() {
        return read_status;
    }

    public List<ReadInfo> getReadInfo() {
        return readInfo;
    }

    /**
     * One receiver of the message, keyed by receive_uuid, with its name and read state, all
     * read-only.
     */
    public static class ReadInfo implements Serializable {
        private String receive_uuid;
        private String receiver_name;
        private String read_status;

        public String getReceive_uuid() {
            return receive_uuid;
        }

        public String getReceiver_name() {
            return receiver_name;
        }

        public String getRead_status() {
            return read_status;
        }
    }
}
