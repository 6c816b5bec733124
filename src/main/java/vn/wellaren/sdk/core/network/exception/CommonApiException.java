/*
 * Concrete API error type that the response transformers use as a prototype: each newInstance
 * override builds a fresh CommonApiException, so every error they create keeps this class.
 */
package vn.wellaren.sdk.core.network.exception;

public class CommonApiException extends BaseApiException {

    public CommonApiException() {
        super();
    }

    public CommonApiException(String errorMessage) {
        super(errorMessage);
    }

    public CommonApiException(int errorCode, String errorMessage) {
        super(errorCode, errorMessage);
    }

    /**
     * Called on a prototype instance, which is left unchanged; the code and message go only into
     * the new exception.
     */
    @Override
    public CommonApiException newInstance(String errorMessage) {
        return new CommonApiException(errorMessage);
    }

    @Override
    public CommonApiException newInstance(int errorCode, String errorMessage) {
        return new CommonApiException(errorCode, errorMessage);
    }

    @Override
    public String getMessage() {
        return super.getMessage();
    }
}
