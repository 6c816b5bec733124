/*
 * Generic response envelope holding a code, a message, a typed data payload and a separate
 * rawCode, each exposed through plain getters and setters.
 */
package vn.wellaren.sdk.core.base;

/**
 * Define class Base for all the Response class.
 */
public class BaseResponse<T> {
    int Code;
    String Message;
    T Data;
    /**
     * Kept apart from Code and changed only through setRawCode, so the two codes can differ.
     */
    int rawCode;

    public int getCode() {
        return Code;
    }

    public String getMessage() {
        return Message;
    }

    public T getData() {
        return Data;
    }

    public int getRawCode() {
        return rawCode;
    }

    public void setRawCode(int rawCode) {
        this.rawCode = rawCode;
    }

    public void setCode(int code) {
        Code = code;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public void setData(T data) {
        Data = data;
    }
}
