package com.drateza.comic.common;

/**
 * EventBus message: 1000 redraws the user header, 2000 carries a deleted history row's position.
 */
public class MessageEvent {

    private int messageCode;
    private String message;

    public MessageEvent(int messageCode, String message) {
        this.messageCode = messageCode;
        this.message = message;
    }

    public int getMessageCode() {
        return messageCode;
    }

    public String getMessage() {
        return message;
    }
}
