/*
 * Common contract of the error enums: each exposes its numeric result code.
 */
package vn.wellaren.sdk.core.constant;

public interface IERROR_ENUM {

    int getValue();
}
