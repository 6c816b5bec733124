/*
 * Pairs an AuthorizeModel with request data held as one string, and Gson writes them under the
 * keys Authorize and RequestData.
 */
package vn.wellaren.sdk.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AuthorizeReq implements Serializable {

    @SerializedName("Authorize")
    private AuthorizeModel Authorize ;

    /**
     * RequestData is a plain string, so any structured payload has to be encoded to text before it
     * is set here.
     */
    @SerializedName("RequestData")
    private String RequestData ;

    public AuthorizeReq() {
    }

    public AuthorizeModel getAuthorize() {
        return Authorize;
    }

    public void setAuthorize(AuthorizeModel authorize) {
        Authorize = authorize;
    }

    public String getRequestData() {
        return RequestData;
    }

    public void setRequestData(String requestData) {
        RequestData = requestData;
    }
}
