/*
 * Empty serializable type that serves as the type of BankModel's Account field.
 */
package vn.wellaren.sdk.model;

import java.io.Serializable;

public class AccountSetting implements Serializable {

}
