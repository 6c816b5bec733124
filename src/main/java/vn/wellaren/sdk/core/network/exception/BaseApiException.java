/*
 * Checked exception for API failures with an optional numeric code. Only the two-argument
 * constructor sets the code, so the other constructors leave getCode() at 0. Subclasses must
 * supply newInstance factories, one from a message and one from a code and a message.
 */
package vn.wellaren.sdk.core.network.exception;

/**
 * An API failure with the gateway's response code; 0 when no code came with it.
 */
public abstract class BaseApiException extends Exception {

    private int mCode;

    public BaseApiException() {
        super();
    }

    public BaseApiException(String errorMessage) {
        super(errorMessage);
    }

    public BaseApiException(int errorCode, String errorMessage) {
        super(errorMessage);
        this.mCode = errorCode;
    }

    public int getCode() {
        return mCode;
    }

    public abstract BaseApiException newInstance(String errorMessage);

    public abstract BaseApiException newInstance(int errorCode, String errorMessage);
}
