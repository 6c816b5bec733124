/*
 * Base class for request bodies that carries a Unix timestamp in seconds and a language code,
 * which defaults to 0.
 */
package vn.wellaren.sdk.core.base;

import java.io.Serializable;
import java.util.Calendar;

/**
 * Define class Base for all the Request class.
 */
public class BaseRequest implements Serializable {
    private Long RequestTimestamp;
    private int Language;

    public BaseRequest() {
        // Milliseconds divided by 1000 and truncated to whole seconds, e.g. 12,345 ms gives 12.
        RequestTimestamp = Calendar.getInstance().getTimeInMillis() / 1000;
        Language = 0;
    }

    public Long getRequestTimestamp() {
        // Every read replaces the stored value with the current time, so a value given to
        // setRequestTimestamp is lost at the next get.
        RequestTimestamp = Calendar.getInstance().getTimeInMillis() / 1000;

        return RequestTimestamp;
    }

    public void setRequestTimestamp(Long requestTimestamp) {
        RequestTimestamp = requestTimestamp;
    }

    public int getLanguage() {
        return Language;
    }

    public void setLanguage(int language) {
        Language = language;
    }
}
