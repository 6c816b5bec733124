/*
 * Holds three strings: a cookie, the URL it belongs to, and a form.
 */
package vn.wellaren.sdk.model;

import vn.wellaren.sdk.core.base.BaseModel;

public class SecureInfoModel extends BaseModel {
    /**
     * These fields are public, so callers can read or write them directly without going through
     * the accessors below.
     */
    public String Cookie;
    public String CookieUrl;
    public String Form;

    public String getCookie() {
        return Cookie;
    }

    public void setCookie(String cookie) {
        Cookie = cookie;
    }

    public String getCookieUrl() {
        return CookieUrl;
    }

    public void setCookieUrl(String cookieUrl) {
        CookieUrl = cookieUrl;
    }

    public String getForm() {
        return Form;
    }

    public void setForm(String form) {
        Form = form;
    }
}
